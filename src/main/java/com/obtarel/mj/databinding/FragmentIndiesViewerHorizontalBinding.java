/*
 * Binds the fragment_indies_viewer_horizontal layout, whose root is a FrameLayout, to eight typed
 * child views. Among them are an overlay, author name and thumbnail views, a direction image, a
 * progress indicator, a MyRecyclerView and a ViewPager. inflate and bind work as a pair: inflate
 * produces the tree from the layout resource, and bind walks the required ids in a fixed order,
 * either returning a fully populated binding or throwing. The fields are final, so a binding
 * reflects the tree at bind time and is not refreshed later.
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
import androidx.viewpager.widget.ViewPager;

import com.obtarel.mj.R;
import com.obtarel.mj.widget.MyProgressBar;
import com.obtarel.mj.widget.MyRecyclerView;

public final class FragmentIndiesViewerHorizontalBinding implements ViewBinding {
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

  @NonNull
  public final RelativeLayout overlay;

  /**
   * Named scrollView but typed MyRecyclerView and bound to the scroll_view id; the view declared
   * there must be a MyRecyclerView or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyRecyclerView scrollView;

  @NonNull
  public final ViewPager viewPager;

  private FragmentIndiesViewerHorizontalBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout a1, @NonNull MyProgressBar activityCircle,
      @NonNull TextView authorName, @NonNull ImageView authorThumbnail,
      @NonNull ImageView direction, @NonNull RelativeLayout overlay,
      @NonNull MyRecyclerView scrollView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.a1 = a1;
    this.activityCircle = activityCircle;
    this.authorName = authorName;
    this.authorThumbnail = authorThumbnail;
    this.direction = direction;
    this.overlay = overlay;
    this.scrollView = scrollView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndiesViewerHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndiesViewerHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToRoot false, the inflater applies the parent's layout
    // params to the root and returns that root. When parent is null, as in the one-argument
    // overload, the root's layout attributes from the XML are dropped.
    View root = inflater.inflate(R.layout.fragment_indies_viewer_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndiesViewerHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Each null check jumps past the return. For a tree lacking both overlay and view_pager, id
    // still holds R.id.overlay when control reaches the message, because overlay is looked up
    // first.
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

      id = R.id.overlay;
      RelativeLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MyRecyclerView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout.
      return new FragmentIndiesViewerHorizontalBinding((FrameLayout) rootView, a1, activityCircle,
          authorName, authorThumbnail, direction, overlay, scrollView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
