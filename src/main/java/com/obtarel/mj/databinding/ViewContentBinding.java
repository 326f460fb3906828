/*
 * Wraps the view_content layout, whose root is itself a ViewerImageView. bind only checks the root
 * for null and casts it, and the same object is exposed as both getRoot and imageView.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.mj.R;
import com.obtarel.mj.widget.ViewerImageView;

public final class ViewContentBinding implements ViewBinding {
  @NonNull
  private final ViewerImageView rootView;

  @NonNull
  public final ViewerImageView imageView;

  /**
   * Both parameters receive the same ViewerImageView from bind.
   */
  private ViewContentBinding(@NonNull ViewerImageView rootView,
      @NonNull ViewerImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ViewerImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for LayoutParams but not attached, so bind receives the
    // ViewerImageView and not the parent.
    View root = inflater.inflate(R.layout.view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContentBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ViewerImageView throws ClassCastException here.
    ViewerImageView imageView = (ViewerImageView) rootView;

    return new ViewContentBinding((ViewerImageView) rootView, imageView);
  }
}
