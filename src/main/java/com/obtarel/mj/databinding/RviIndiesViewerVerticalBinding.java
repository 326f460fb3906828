/*
 * Wraps the rvi_indies_viewer_vertical layout, whose root is itself the ImageView, so bind looks
 * up no children.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.mj.R;

public final class RviIndiesViewerVerticalBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private RviIndiesViewerVerticalBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RviIndiesViewerVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RviIndiesViewerVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rvi_indies_viewer_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RviIndiesViewerVerticalBinding bind(@NonNull View rootView) {
    // The explicit check reports a null root as NullPointerException with the message rootView
    // before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // image and rootView are the same object. A root of any other type throws ClassCastException
    // here.
    ImageView image = (ImageView) rootView;

    return new RviIndiesViewerVerticalBinding((ImageView) rootView, image);
  }
}
