/*
 * Holds typed references to one inflated rvi_indies_viewer_vertical_preread tree: a RelativeLayout
 * root containing available, button, separator, thumbnail and title. The inflate overloads build
 * the tree and pass it to bind. bind looks up each child by id in declaration order and calls the
 * private constructor only after all five are found.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;

import me.grantland.widget.AutofitTextView;

public final class RviIndiesViewerVerticalPrereadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView available;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final TextView separator;

  @NonNull
  public final ImageView thumbnail;

  /**
   * The title view is an AutofitTextView from the me.grantland library, so the matching layout
   * element must be of that type.
   */
  @NonNull
  public final AutofitTextView title;

  private RviIndiesViewerVerticalPrereadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView available, @NonNull ImageButton button, @NonNull TextView separator,
      @NonNull ImageView thumbnail, @NonNull AutofitTextView title) {
    this.rootView = rootView;
    this.available = available;
    this.button = button;
    this.separator = separator;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RviIndiesViewerVerticalPrereadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RviIndiesViewerVerticalPrereadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the view is added only through addView below. Asking
    // to attach with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.rvi_indies_viewer_vertical_preread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RviIndiesViewerVerticalPrereadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported after the break.
    int id;
    // Each failed lookup breaks out with id still set to that view's id. For example, if available
    // and button exist but separator does not, the error names separator, and thumbnail and title
    // are not searched.
    missingId: {
      id = R.id.available;
      TextView available = ViewBindings.findChildViewById(rootView, id);
      if (available == null) {
        break missingId;
      }

      id = R.id.button;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      // Because findChildViewById is generic, a view with id title that is not an AutofitTextView
      // throws ClassCastException here rather than being treated as missing.
      AutofitTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new RviIndiesViewerVerticalPrereadBinding((RelativeLayout) rootView, available, button,
          separator, thumbnail, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
