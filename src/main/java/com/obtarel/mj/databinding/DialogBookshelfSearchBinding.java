/*
 * Binds the bookshelf search dialog, a FrameLayout root holding one AutoCompleteTextView. inflate
 * builds the view tree, and bind finds the text field, raising a NullPointerException that names
 * the missing resource when it is absent.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;

public final class DialogBookshelfSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView actv;

  private DialogBookshelfSearchBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView actv) {
    this.rootView = rootView;
    this.actv = actv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookshelfSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookshelfSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. addView below does it only when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_bookshelf_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookshelfSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds this ID before the search so the failure path can report it.
      id = R.id.actv;
      AutoCompleteTextView actv = ViewBindings.findChildViewById(rootView, id);
      if (actv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new DialogBookshelfSearchBinding((FrameLayout) rootView, actv);
    }
    // Only reached through the break, with id still holding the text field's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
