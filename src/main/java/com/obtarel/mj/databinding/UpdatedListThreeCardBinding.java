/*
 * Holds direct references to the child views of the updated_list_three_card layout so callers can
 * reach them without repeated lookups. An instance comes from one of the inflate overloads, which
 * build the view tree and hand its root to bind, or from calling bind on a tree inflated
 * elsewhere. bind resolves all nineteen child ids up front. It either returns a fully populated
 * binding or throws, so every public field is non-null once an instance exists. The root must be a
 * ConstraintLayout, since bind casts it before construction.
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
 * Every field is final and assigned once by the private constructor, and only bind in this class
 * calls that constructor.
 */
public final class UpdatedListThreeCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, the accessor that ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Inner constraint layouts are held for the Second and Third suffixes only; the First suffix is
   * bound through its card, image, labels and progress bar.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutSecond;

  @NonNull
  public final ConstraintLayout constraintLayoutThird;

  @NonNull
  public final ImageView imageViewFirst;

  @NonNull
  public final ImageView imageViewSecond;

  @NonNull
  public final ImageView imageViewThird;

  /**
   * One CardView per suffix, First to Third. Fields sharing a suffix are each looked up on their
   * own, so nothing in this class ties them to that card's subtree.
   */
  @NonNull
  public final CardView layoutFirst;

  @NonNull
  public final CardView layoutSecond;

  @NonNull
  public final CardView layoutThird;

  @NonNull
  public final ImageView leftLabelFirst;

  @NonNull
  public final ImageView leftLabelSecond;

  @NonNull
  public final ImageView leftLabelThird;

  /**
   * Each ProgressBar is bound like any other view; this class never changes its visibility or
   * progress, so that is left to callers.
   */
  @NonNull
  public final ProgressBar loadingIconFirst;

  @NonNull
  public final ProgressBar loadingIconSecond;

  @NonNull
  public final ProgressBar loadingIconThird;

  /**
   * Placeholder frames exist for the Second and Third suffixes only, matching the inner constraint
   * layouts above.
   */
  @NonNull
  public final FrameLayout placeholderSecond;

  @NonNull
  public final FrameLayout placeholderThird;

  @NonNull
  public final ImageView rightLabelFirst;

  @NonNull
  public final ImageView rightLabelSecond;

  @NonNull
  public final ImageView rightLabelThird;

  /**
   * Stores the views exactly as bind resolved them and does no checks of its own, so the non-null
   * guarantee rests on bind having found each view first.
   */
  private UpdatedListThreeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutSecond,
      @NonNull ConstraintLayout constraintLayoutThird, @NonNull ImageView imageViewFirst,
      @NonNull ImageView imageViewSecond, @NonNull ImageView imageViewThird,
      @NonNull CardView layoutFirst, @NonNull CardView layoutSecond, @NonNull CardView layoutThird,
      @NonNull ImageView leftLabelFirst, @NonNull ImageView leftLabelSecond,
      @NonNull ImageView leftLabelThird, @NonNull ProgressBar loadingIconFirst,
      @NonNull ProgressBar loadingIconSecond, @NonNull ProgressBar loadingIconThird,
      @NonNull FrameLayout placeholderSecond, @NonNull FrameLayout placeholderThird,
      @NonNull ImageView rightLabelFirst, @NonNull ImageView rightLabelSecond,
      @NonNull ImageView rightLabelThird) {
    this.rootView = rootView;
    this.constraintLayoutSecond = constraintLayoutSecond;
    this.constraintLayoutThird = constraintLayoutThird;
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.imageViewThird = imageViewThird;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.leftLabelFirst = leftLabelFirst;
    this.leftLabelSecond = leftLabelSecond;
    this.leftLabelThird = leftLabelThird;
    this.loadingIconFirst = loadingIconFirst;
    this.loadingIconSecond = loadingIconSecond;
    this.loadingIconThird = loadingIconThird;
    this.placeholderSecond = placeholderSecond;
    this.placeholderThird = placeholderThird;
    this.rightLabelFirst = rightLabelFirst;
    this.rightLabelSecond = rightLabelSecond;
    this.rightLabelThird = rightLabelThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call: the view passed to bind, or the one created by
    // inflate.
    return rootView;
  }

  @NonNull
  public static UpdatedListThreeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the layout's root produce no layout params, and
    // the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatedListThreeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root still gets layout params from parent;
    // attaching, if requested, happens afterwards through addView. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.updated_list_three_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is absent the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Children are found with ViewBindings.findChildViewById, which searches beneath the given root
   * rather than matching the root itself.
   */
  @NonNull
  public static UpdatedListThreeCardBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view. For example, if both
      // image_view_first and right_label_third were absent, image_view_first, checked third, is
      // the one reported.
      id = R.id.constraint_layout_second;
      ConstraintLayout constraintLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSecond == null) {
        break missingId;
      }

      id = R.id.constraint_layout_third;
      ConstraintLayout constraintLayoutThird = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutThird == null) {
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

      id = R.id.image_view_third;
      ImageView imageViewThird = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThird == null) {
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

      id = R.id.layout_third;
      CardView layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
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

      id = R.id.left_label_third;
      ImageView leftLabelThird = ViewBindings.findChildViewById(rootView, id);
      if (leftLabelThird == null) {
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

      id = R.id.loading_icon_third;
      ProgressBar loadingIconThird = ViewBindings.findChildViewById(rootView, id);
      if (loadingIconThird == null) {
        break missingId;
      }

      id = R.id.placeholder_second;
      FrameLayout placeholderSecond = ViewBindings.findChildViewById(rootView, id);
      if (placeholderSecond == null) {
        break missingId;
      }

      id = R.id.placeholder_third;
      FrameLayout placeholderThird = ViewBindings.findChildViewById(rootView, id);
      if (placeholderThird == null) {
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

      id = R.id.right_label_third;
      ImageView rightLabelThird = ViewBindings.findChildViewById(rootView, id);
      if (rightLabelThird == null) {
        break missingId;
      }

      // The cast happens only after all nineteen lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than the missing-view error.
      return new UpdatedListThreeCardBinding((ConstraintLayout) rootView, constraintLayoutSecond,
          constraintLayoutThird, imageViewFirst, imageViewSecond, imageViewThird, layoutFirst,
          layoutSecond, layoutThird, leftLabelFirst, leftLabelSecond, leftLabelThird,
          loadingIconFirst, loadingIconSecond, loadingIconThird, placeholderSecond, placeholderThird,
          rightLabelFirst, rightLabelSecond, rightLabelThird);
    }
    // id still holds the value assigned just before the failed lookup, so the name resolved here
    // belongs to the first absent view, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException needs no throws clause on bind or inflate; its message is
    // the fixed prefix joined to that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
