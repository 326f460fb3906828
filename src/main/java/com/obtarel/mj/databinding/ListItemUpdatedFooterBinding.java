/*
 * Wraps the list_item_updated_footer layout, whose root is a FrameLayout and has no child views
 * bound. bind rejects a null root and then casts it. Any class other than FrameLayout makes that
 * cast throw ClassCastException.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.mj.R;

/**
 * Holds the views of the list_item_updated_footer layout, all resolved once in bind so callers never have
 * to null-check them.
 */
public final class ListItemUpdatedFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ListItemUpdatedFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUpdatedFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUpdatedFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_updated_footer, parent, false);
    // Only this path uses parent directly, so attachToParent true with no parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUpdatedFooterBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time. A null root is stopped here with the parameter name
    // rather than failing inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemUpdatedFooterBinding((FrameLayout) rootView);
  }
}
