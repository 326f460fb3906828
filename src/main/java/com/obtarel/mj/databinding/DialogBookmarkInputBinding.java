/*
 * Binds the bookmark input dialog content: a text input layout as root, wrapping one edit field.
 * inflate builds the view tree, and bind finds the field by ID, throwing a NullPointerException
 * with the field's resource name when it is missing.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogBookmarkInputBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText input;

  private DialogBookmarkInputBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText input) {
    this.rootView = rootView;
    this.input = input;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookmarkInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookmarkInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching waits for the explicit addView so the inflated root is what gets bound.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bookmark_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookmarkInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id records the ID being searched so the code after the block can name it on failure.
      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The root is cast to TextInputLayout, so any other root type throws ClassCastException.
      return new DialogBookmarkInputBinding((TextInputLayout) rootView, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
