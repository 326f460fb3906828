/*
 * Wraps a data-cleaner row whose whole layout is a single SwitchCompat, so the root and item refer
 * to the same view. inflate builds it and bind casts it without looking up any children.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.obtarel.mj.R;

public final class RviDataCleanerBinding implements ViewBinding {
  @NonNull
  private final SwitchCompat rootView;

  @NonNull
  public final SwitchCompat item;

  private RviDataCleanerBinding(@NonNull SwitchCompat rootView, @NonNull SwitchCompat item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public SwitchCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RviDataCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RviDataCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the returned view is the switch itself and not the
    // parent.
    View root = inflater.inflate(R.layout.rvi_data_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RviDataCleanerBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null rootView would produce a binding
    // holding nulls; the check fails early with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed: the cast makes item the root view itself, and a root that is not
    // a SwitchCompat throws a ClassCastException.
    SwitchCompat item = (SwitchCompat) rootView;

    return new RviDataCleanerBinding((SwitchCompat) rootView, item);
  }
}
