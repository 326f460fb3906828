/*
 * Binds the fragment_recommended layout, a FrameLayout root, to seven typed views: a
 * PageTurnAwareRecyclerView list, a loading layout, a network error view, an error image, error
 * text, an error button and error button text. inflate creates the tree and passes it to bind,
 * which finds each view by id under the root. bind builds the binding only when all seven exist
 * and otherwise throws with the first missing id. Fields are final and set once in the private
 * constructor, so inflate and bind are the only ways to get an instance.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;
import com.obtarel.mj2.util.PageTurnAwareRecyclerView;

public final class FragmentRecommendedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton errorButton;

  @NonNull
  public final TextView errorButtonText;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final ConstraintLayout networkErrorView;

  /**
   * The list class comes from another package; the view declared under recycler_view must be a
   * PageTurnAwareRecyclerView or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PageTurnAwareRecyclerView recyclerView;

  private FragmentRecommendedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton errorButton, @NonNull TextView errorButtonText,
      @NonNull ImageView errorImage, @NonNull TextView errorText,
      @NonNull FrameLayout loadingLayout, @NonNull ConstraintLayout networkErrorView,
      @NonNull PageTurnAwareRecyclerView recyclerView) {
    this.rootView = rootView;
    this.errorButton = errorButton;
    this.errorButtonText = errorButtonText;
    this.errorImage = errorImage;
    this.errorText = errorText;
    this.loadingLayout = loadingLayout;
    this.networkErrorView = networkErrorView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout's own
    // root with layout params from the parent. Attaching happens only through addView on request.
    View root = inflater.inflate(R.layout.fragment_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendedBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Checks run in field-name order, error_button first and recycler_view last, so a layout
    // missing several of them reports the earliest in that order.
    missingId: {
      id = R.id.error_button;
      ImageButton errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.error_button_text;
      TextView errorButtonText = ViewBindings.findChildViewById(rootView, id);
      if (errorButtonText == null) {
        break missingId;
      }

      id = R.id.error_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.network_error_view;
      ConstraintLayout networkErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      PageTurnAwareRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentRecommendedBinding((FrameLayout) rootView, errorButton, errorButtonText,
          errorImage, errorText, loadingLayout, networkErrorView, recyclerView);
    }
    // The resource name gives the message a readable id such as id/network_error_view in place of
    // the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
