/*
 * View binding for fragment_dialog_coaching. inflate creates the layout detached, optionally adds
 * it to the parent, and hands it to bind. bind looks up the two required children by id. It either
 * builds the binding or throws a NullPointerException that names the first id it could not find.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;

public final class FragmentDialogCoachingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View bottomSpacer;

  /**
   * The same object as rootView, because bind casts the one root view for both fields.
   */
  @NonNull
  public final ConstraintLayout root;

  private FragmentDialogCoachingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull View bottomSpacer, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.background = background;
    this.bottomSpacer = bottomSpacer;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCoachingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCoachingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while the
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_dialog_coaching, parent, false);
    // The parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCoachingBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view is missing; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.background;
      // findChildViewById searches the views below rootView, not rootView itself.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottom_spacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new FragmentDialogCoachingBinding((ConstraintLayout) rootView, background,
          bottomSpacer, root);
    }
    // Turns the missing id into its resource name for the message, for example
    // "com.obtarel.mj:id/background".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
