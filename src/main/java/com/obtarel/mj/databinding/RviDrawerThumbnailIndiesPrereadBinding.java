/*
 * Holds typed references to one inflated rvi_drawer_thumbnail_indies_preread tree: its
 * LinearLayout root plus availableDateLabel, border, thumbnail and volume. The inflate overloads
 * build the tree and pass it to bind, which resolves every child before the holder exists. A
 * missing child therefore throws, and no partly filled binding is returned.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;

public final class RviDrawerThumbnailIndiesPrereadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableDateLabel;

  @NonNull
  public final View border;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView volume;

  private RviDrawerThumbnailIndiesPrereadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availableDateLabel, @NonNull View border, @NonNull ImageView thumbnail,
      @NonNull TextView volume) {
    this.rootView = rootView;
    this.availableDateLabel = availableDateLabel;
    this.border = border;
    this.thumbnail = thumbnail;
    this.volume = volume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RviDrawerThumbnailIndiesPrereadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RviDrawerThumbnailIndiesPrereadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and attaching is done only by addView below.
    // attachToParent set to true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.rvi_drawer_thumbnail_indies_preread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RviDrawerThumbnailIndiesPrereadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported after the break.
    int id;
    // Lookups search the root's descendants in field order. If availableDateLabel is absent, the
    // block exits at once and the error names availableDateLabel, even when the later views also
    // exist.
    missingId: {
      id = R.id.availableDateLabel;
      // findChildViewById is generic, so a view with this id that is not a TextView throws
      // ClassCastException on assignment rather than returning null.
      TextView availableDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableDateLabel == null) {
        break missingId;
      }

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RviDrawerThumbnailIndiesPrereadBinding((LinearLayout) rootView, availableDateLabel,
          border, thumbnail, volume);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
