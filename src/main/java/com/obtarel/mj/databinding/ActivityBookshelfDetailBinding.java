/*
 * Binds the progress bar, list, toolbar and top background of the activity_bookshelf_detail
 * layout. inflate creates the views and passes the root to bind, which finds each required child
 * by ID. bind either builds the binding or throws for the first child missing; getRoot hands back
 * the LinearLayout root.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;
import com.obtarel.mj.widget.MarqueeToolbar;
import com.obtarel.mj.widget.MyProgressBar;
import com.obtarel.mj.widget.MyRecyclerView;

/**
 * Holds the views of the activity_bookshelf_detail layout, all resolved once in bind so callers never have
 * to null-check them.
 */
public final class ActivityBookshelfDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyProgressBar activityCircle;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final MarqueeToolbar toolbar;

  @NonNull
  public final View topBackground;

  private ActivityBookshelfDetailBinding(@NonNull LinearLayout rootView, @NonNull MyProgressBar activityCircle, @NonNull MyRecyclerView recyclerView, @NonNull MarqueeToolbar toolbar, @NonNull View topBackground) {
    this.rootView = rootView;
    this.activityCircle = activityCircle;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.topBackground = topBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookshelfDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no layout params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookshelfDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout's own root for bind; attaching
    // through the inflater would return the parent instead. When attachToParent is true the root
    // is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_bookshelf_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookshelfDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path, and id is assigned before
    // each lookup so that it holds the ID that was not found. Lookups follow the order shown, so
    // if both toolbar and top_background are missing, only toolbar is reported.
    missingId: {
      id = R.id.activity_circle;
      MyProgressBar activityCircle = ViewBindings.findChildViewById(rootView, id);
      if (activityCircle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MarqueeToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_background;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException otherwise.
      return new ActivityBookshelfDetailBinding((LinearLayout) rootView, activityCircle, recyclerView, toolbar, topBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name from getResourceName, for example one ending in
    // id/recyclerView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
