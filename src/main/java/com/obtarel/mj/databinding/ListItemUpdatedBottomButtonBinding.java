/*
 * View binding for list_item_updated_bottom_button, which exposes an ImageButton and a TextView
 * under a ConstraintLayout root. inflate always inflates detached and then adds the view to the
 * parent only when asked. bind resolves both children and returns the binding, or throws
 * NullPointerException naming the first id that is absent.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;

public final class ListItemUpdatedBottomButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton background;

  @NonNull
  public final TextView buttonText;

  private ListItemUpdatedBottomButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton background, @NonNull TextView buttonText) {
    this.rootView = rootView;
    this.background = background;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUpdatedBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUpdatedBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item's own root view, so bind below receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.list_item_updated_bottom_button, parent, false);
    // A null parent with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUpdatedBottomButtonBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view is missing; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.background;
      // The result is assigned straight to ImageButton, so a view of another type under this id
      // fails with ClassCastException.
      ImageButton background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListItemUpdatedBottomButtonBinding((ConstraintLayout) rootView, background,
          buttonText);
    }
    // The resource name, in package:id/name form, makes the exception say which required view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
