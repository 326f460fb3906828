/*
 * Wraps the view_indies_read_ahead layout: a LinearLayout root containing a TextView available, an
 * ImageButton button, an ImageView thumbnail and an AutofitTextView title. inflate creates the
 * tree, optionally attaches it and passes the root to bind. bind looks up the four children in
 * that order and builds the binding only when all are present, otherwise it throws a
 * NullPointerException naming the first missing ID. The private constructor leaves bind as the
 * only way to create an instance.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;

import me.grantland.widget.AutofitTextView;

public final class ViewIndiesReadAheadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView available;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Typed as AutofitTextView from the me.grantland library, so a layout declaring a plain TextView
   * with this ID would fail the assignment in bind.
   */
  @NonNull
  public final AutofitTextView title;

  /**
   * Only bind calls this, after all four lookups succeed.
   */
  private ViewIndiesReadAheadBinding(@NonNull LinearLayout rootView, @NonNull TextView available,
      @NonNull ImageButton button, @NonNull ImageView thumbnail, @NonNull AutofitTextView title) {
    this.rootView = rootView;
    this.available = available;
    this.button = button;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndiesReadAheadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndiesReadAheadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams without attaching, so bind gets the LinearLayout root;
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.view_indies_read_ahead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndiesReadAheadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id first, so a break leaves the ID of the first missing view;
    // with both button and title absent the message names button.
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

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      AutofitTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException even when all four children
      // exist.
      return new ViewIndiesReadAheadBinding((LinearLayout) rootView, available, button, thumbnail,
          title);
    }
    // Reached only after a break; turns the ID in id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
