/*
 * Wraps the updated_list_one_card layout, whose root is a ConstraintLayout. Under it are a
 * CardView, an image view, left and right label images and a ProgressBar, all with ids ending in
 * _first. inflate hands the inflated tree to bind. bind searches for the five views in a fixed
 * order and gives up at the first one missing, throwing NullPointerException with its resource
 * name. Only with all five present does bind cast the root and build the instance.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;

/**
 * Holds the views of the updated_list_one_card layout, all resolved once in bind so callers never have
 * to null-check them.
 */
public final class UpdatedListOneCardBinding implements ViewBinding {
  /**
   * Set from the root passed to bind. The cast to ConstraintLayout runs after the five lookups, so
   * a wrong root class surfaces as ClassCastException only when every child was found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewFirst;

  @NonNull
  public final CardView layoutFirst;

  @NonNull
  public final ImageView leftLabelFirst;

  @NonNull
  public final ProgressBar loadingIconFirst;

  @NonNull
  public final ImageView rightLabelFirst;

  private UpdatedListOneCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewFirst, @NonNull CardView layoutFirst, @NonNull ImageView leftLabelFirst, @NonNull ProgressBar loadingIconFirst, @NonNull ImageView rightLabelFirst) {
    this.rootView = rootView;
    this.imageViewFirst = imageViewFirst;
    this.layoutFirst = layoutFirst;
    this.leftLabelFirst = leftLabelFirst;
    this.loadingIconFirst = loadingIconFirst;
    this.rightLabelFirst = rightLabelFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatedListOneCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatedListOneCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params while inflating. The view is attached separately
    // below, and only when asked.
    View root = inflater.inflate(R.layout.updated_list_one_card, parent, false);
    // Requires a non-null parent. A null one here throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatedListOneCardBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is image_view_first, layout_first, left_label_first, loading_icon_first,
    // right_label_first. For example, with only loading_icon_first absent, three views are found,
    // the fourth lookup breaks, and id names loading_icon_first.
    missingId: {
      id = R.id.image_view_first;
      ImageView imageViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFirst == null) {
        break missingId;
      }

      id = R.id.layout_first;
      CardView layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.left_label_first;
      ImageView leftLabelFirst = ViewBindings.findChildViewById(rootView, id);
      if (leftLabelFirst == null) {
        break missingId;
      }

      id = R.id.loading_icon_first;
      ProgressBar loadingIconFirst = ViewBindings.findChildViewById(rootView, id);
      if (loadingIconFirst == null) {
        break missingId;
      }

      id = R.id.right_label_first;
      ImageView rightLabelFirst = ViewBindings.findChildViewById(rootView, id);
      if (rightLabelFirst == null) {
        break missingId;
      }

      return new UpdatedListOneCardBinding((ConstraintLayout) rootView, imageViewFirst, layoutFirst, leftLabelFirst, loadingIconFirst, rightLabelFirst);
    }
    // Turns the int id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
