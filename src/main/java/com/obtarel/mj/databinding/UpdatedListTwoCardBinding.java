/*
 * Binds the child views of the updated_list_two_card layout to final fields so callers reach them
 * directly. inflate builds the tree and passes its root to bind, or a caller runs bind on an
 * existing tree. bind looks up all twelve child ids and returns a binding only when each one is
 * found; otherwise it throws, naming the first absent id. The Second suffix has an inner
 * ConstraintLayout and a FrameLayout placeholder, and the First suffix has neither field.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Uses the same child id and field names as UpdatedListThreeCardBinding, such as layout_first and
 * image_view_second. The two classes share no type other than ViewBinding.
 */
public final class UpdatedListTwoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutSecond;

  @NonNull
  public final ImageView imageViewFirst;

  @NonNull
  public final ImageView imageViewSecond;

  @NonNull
  public final CardView layoutFirst;

  @NonNull
  public final CardView layoutSecond;

  @NonNull
  public final ImageView leftLabelFirst;

  @NonNull
  public final ImageView leftLabelSecond;

  @NonNull
  public final ProgressBar loadingIconFirst;

  @NonNull
  public final ProgressBar loadingIconSecond;

  @NonNull
  public final FrameLayout placeholderSecond;

  @NonNull
  public final ImageView rightLabelFirst;

  @NonNull
  public final ImageView rightLabelSecond;

  /**
   * Called only from bind, after every lookup has succeeded; it stores the views without checking
   * them again.
   */
  private UpdatedListTwoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutSecond, @NonNull ImageView imageViewFirst,
      @NonNull ImageView imageViewSecond, @NonNull CardView layoutFirst,
      @NonNull CardView layoutSecond, @NonNull ImageView leftLabelFirst,
      @NonNull ImageView leftLabelSecond, @NonNull ProgressBar loadingIconFirst,
      @NonNull ProgressBar loadingIconSecond, @NonNull FrameLayout placeholderSecond,
      @NonNull ImageView rightLabelFirst, @NonNull ImageView rightLabelSecond) {
    this.rootView = rootView;
    this.constraintLayoutSecond = constraintLayoutSecond;
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.leftLabelFirst = leftLabelFirst;
    this.leftLabelSecond = leftLabelSecond;
    this.loadingIconFirst = loadingIconFirst;
    this.loadingIconSecond = loadingIconSecond;
    this.placeholderSecond = placeholderSecond;
    this.rightLabelFirst = rightLabelFirst;
    this.rightLabelSecond = rightLabelSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root held since construction, the same instance each time.
    return rootView;
  }

  @NonNull
  public static UpdatedListTwoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, layout attributes on the layout's root are not applied,
    // and the view is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatedListTwoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; when attachToParent is true, addView attaches afterwards,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.updated_list_two_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already attached above stays in parent.
    return bind(root);
  }

  @NonNull
  public static UpdatedListTwoCardBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checks run in field order starting with constraint_layout_second, and that order decides
      // which id the error names when several are absent.
      id = R.id.constraint_layout_second;
      ConstraintLayout constraintLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSecond == null) {
        break missingId;
      }

      id = R.id.image_view_first;
      ImageView imageViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFirst == null) {
        break missingId;
      }

      id = R.id.image_view_second;
      ImageView imageViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSecond == null) {
        break missingId;
      }

      id = R.id.layout_first;
      CardView layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.layout_second;
      CardView layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.left_label_first;
      ImageView leftLabelFirst = ViewBindings.findChildViewById(rootView, id);
      if (leftLabelFirst == null) {
        break missingId;
      }

      id = R.id.left_label_second;
      ImageView leftLabelSecond = ViewBindings.findChildViewById(rootView, id);
      if (leftLabelSecond == null) {
        break missingId;
      }

      id = R.id.loading_icon_first;
      ProgressBar loadingIconFirst = ViewBindings.findChildViewById(rootView, id);
      if (loadingIconFirst == null) {
        break missingId;
      }

      id = R.id.loading_icon_second;
      ProgressBar loadingIconSecond = ViewBindings.findChildViewById(rootView, id);
      if (loadingIconSecond == null) {
        break missingId;
      }

      id = R.id.placeholder_second;
      FrameLayout placeholderSecond = ViewBindings.findChildViewById(rootView, id);
      if (placeholderSecond == null) {
        break missingId;
      }

      id = R.id.right_label_first;
      ImageView rightLabelFirst = ViewBindings.findChildViewById(rootView, id);
      if (rightLabelFirst == null) {
        break missingId;
      }

      id = R.id.right_label_second;
      ImageView rightLabelSecond = ViewBindings.findChildViewById(rootView, id);
      if (rightLabelSecond == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twelve lookups succeed; any other root
      // type fails here with ClassCastException.
      return new UpdatedListTwoCardBinding((ConstraintLayout) rootView, constraintLayoutSecond,
          imageViewFirst, imageViewSecond, layoutFirst, layoutSecond, leftLabelFirst,
          leftLabelSecond, loadingIconFirst, loadingIconSecond, placeholderSecond, rightLabelFirst,
          rightLabelSecond);
    }
    // Resolves the id from the lookup that failed, which is the last value assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
