/*
 * Binds the fragment_indies_viewer_vertical layout, rooted in a FrameLayout, to eight typed child
 * views. These include two MyRecyclerView lists, an overlay, author name and thumbnail views, a
 * direction image and a progress indicator. inflate creates the tree from the layout and forwards
 * its root to bind, which resolves every id below that root in field order and constructs the
 * binding only when none is missing. The result is immutable, and getRoot gives the FrameLayout
 * for the fragment to display.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;
import com.obtarel.mj.widget.MyProgressBar;
import com.obtarel.mj.widget.MyRecyclerView;

public final class FragmentIndiesViewerVerticalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout a1;

  @NonNull
  public final MyProgressBar activityCircle;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ImageView authorThumbnail;

  @NonNull
  public final ImageView direction;

  /**
   * Both list fields share the MyRecyclerView type but come from distinct ids,
   * drawer_recycler_view and recycler_view, so swapping those ids in the layout would swap the
   * fields without any exception.
   */
  @NonNull
  public final MyRecyclerView drawerRecyclerView;

  @NonNull
  public final RelativeLayout overlay;

  @NonNull
  public final MyRecyclerView recyclerView;

  private FragmentIndiesViewerVerticalBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout a1, @NonNull MyProgressBar activityCircle,
      @NonNull TextView authorName, @NonNull ImageView authorThumbnail,
      @NonNull ImageView direction, @NonNull MyRecyclerView drawerRecyclerView,
      @NonNull RelativeLayout overlay, @NonNull MyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.a1 = a1;
    this.activityCircle = activityCircle;
    this.authorName = authorName;
    this.authorThumbnail = authorThumbnail;
    this.direction = direction;
    this.drawerRecyclerView = drawerRecyclerView;
    this.overlay = overlay;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndiesViewerVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndiesViewerVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root during inflation. Attaching
    // is deferred to addView, so the returned root is this layout's FrameLayout whatever
    // attachToParent is.
    View root = inflater.inflate(R.layout.fragment_indies_viewer_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndiesViewerVerticalBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The labeled block lets one shared throw handle all eight checks; a tree missing only
    // recycler_view passes the first seven lookups and then reports that id.
    missingId: {
      id = R.id.a1;
      LinearLayout a1 = ViewBindings.findChildViewById(rootView, id);
      if (a1 == null) {
        break missingId;
      }

      id = R.id.activity_circle;
      MyProgressBar activityCircle = ViewBindings.findChildViewById(rootView, id);
      if (activityCircle == null) {
        break missingId;
      }

      id = R.id.authorName;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.authorThumbnail;
      ImageView authorThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (authorThumbnail == null) {
        break missingId;
      }

      id = R.id.direction;
      ImageView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.drawer_recycler_view;
      MyRecyclerView drawerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (drawerRecyclerView == null) {
        break missingId;
      }

      id = R.id.overlay;
      RelativeLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other type throws
      // ClassCastException here.
      return new FragmentIndiesViewerVerticalBinding((FrameLayout) rootView, a1, activityCircle,
          authorName, authorThumbnail, direction, drawerRecyclerView, overlay, recyclerView);
    }
    // Resolving the id to its resource name keeps the message readable, for instance ending in
    // id/drawer_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
