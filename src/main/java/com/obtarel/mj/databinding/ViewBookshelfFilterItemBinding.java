/*
 * Wraps the view_bookshelf_filter_item layout, whose root is itself a TextView. Both getRoot and
 * the item field refer to that one view, so bind needs no child lookups and only checks for null
 * and casts.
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

public final class ViewBookshelfFilterItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView item;

  /**
   * rootView and item are passed the same object by bind, so changes through either field affect
   * the same TextView.
   */
  private ViewBookshelfFilterItemBinding(@NonNull TextView rootView, @NonNull TextView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookshelfFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookshelfFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams without attaching; attaching happens separately so bind
    // gets the TextView root rather than the parent.
    View root = inflater.inflate(R.layout.view_bookshelf_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookshelfFilterItemBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the bound view, so any root that is not a TextView fails here with
    // ClassCastException.
    TextView item = (TextView) rootView;

    return new ViewBookshelfFilterItemBinding((TextView) rootView, item);
  }
}
