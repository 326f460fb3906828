/*
 * Wraps the toolbar_default layout, whose root is a MarqueeToolbar with no child views exposed, so
 * bind only checks the root and casts it.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.mj.R;
import com.obtarel.mj.widget.MarqueeToolbar;

public final class ToolbarDefaultBinding implements ViewBinding {
  @NonNull
  private final MarqueeToolbar rootView;

  private ToolbarDefaultBinding(@NonNull MarqueeToolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MarqueeToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout parameters come from a container and the toolbar stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, which throws NullPointerException if attachToParent is true
    // but parent is null.
    View root = inflater.inflate(R.layout.toolbar_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDefaultBinding bind(@NonNull View rootView) {
    // A null root is reported as NullPointerException with the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MarqueeToolbar throws ClassCastException here.
    return new ToolbarDefaultBinding((MarqueeToolbar) rootView);
  }
}
