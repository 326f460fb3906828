/*
 * Binds the day header item layout, whose root is itself the title TextView, so no child lookup is
 * needed.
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

public final class DayHeaderItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private DayHeaderItemBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DayHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.day_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayHeaderItemBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, this check is the only guard against a null root, and
    // the exception names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and title end up as the same TextView object. A layout whose root is not a TextView
    // fails here with ClassCastException.
    TextView title = (TextView) rootView;

    return new DayHeaderItemBinding((TextView) rootView, title);
  }
}
