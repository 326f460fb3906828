/*
 * Wraps the list_item_updated_header_sub_previous layout, whose root is a single TextView and has
 * no child lookups. The inflate overloads pass the inflated view to bind. bind checks that the
 * view is not null and casts it to TextView, throwing ClassCastException for any other class.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.mj.R;

/**
 * Holds the views of the list_item_updated_header_sub_previous layout, all resolved once in bind so callers never have
 * to null-check them.
 */
public final class ListItemUpdatedHeaderSubPreviousBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemUpdatedHeaderSubPreviousBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUpdatedHeaderSubPreviousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUpdatedHeaderSubPreviousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added below rather than by the inflater. With attachToParent true, parent
    // therefore has to be non-null.
    View root = inflater.inflate(R.layout.list_item_updated_header_sub_previous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUpdatedHeaderSubPreviousBinding bind(@NonNull View rootView) {
    // A null root would otherwise reach the cast and yield an instance holding null. This check
    // makes it throw with the name rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemUpdatedHeaderSubPreviousBinding((TextView) rootView);
  }
}
