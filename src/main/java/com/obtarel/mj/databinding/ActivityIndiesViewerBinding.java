/*
 * Binds the activity_indies_viewer layout: a LinearLayout root holding a content frame, a toolbar
 * and a background view, each exposed as a final field. The inflate overloads create the view tree
 * and pass its root to bind. bind resolves the three child ids in order and throws if any is
 * absent, so a returned instance always has every field set.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;
import com.obtarel.mj.widget.MarqueeToolbar;

public final class ActivityIndiesViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final MarqueeToolbar toolbar;

  @NonNull
  public final View topBackground;

  private ActivityIndiesViewerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull MarqueeToolbar toolbar,
      @NonNull View topBackground) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.toolbar = toolbar;
    this.topBackground = topBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndiesViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndiesViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_indies_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndiesViewerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run content_frame, toolbar, top_background, and the first null wins. If both toolbar
    // and top_background are missing, only toolbar is named in the NullPointerException.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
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

      return new ActivityIndiesViewerBinding((LinearLayout) rootView, contentFrame, toolbar,
          topBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
