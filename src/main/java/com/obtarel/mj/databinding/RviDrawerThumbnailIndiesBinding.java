/*
 * Holds typed references to one inflated rvi_drawer_thumbnail_indies tree: its LinearLayout root
 * plus the border, thumbnail, unread and volume views inside it. Both inflate overloads build the
 * tree and pass it to bind. bind finds each child by id and calls the private constructor. It can
 * also be called directly on a tree inflated elsewhere.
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

public final class RviDrawerThumbnailIndiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView unread;

  @NonNull
  public final TextView volume;

  private RviDrawerThumbnailIndiesBinding(@NonNull LinearLayout rootView, @NonNull View border,
      @NonNull ImageView thumbnail, @NonNull ImageView unread, @NonNull TextView volume) {
    this.rootView = rootView;
    this.border = border;
    this.thumbnail = thumbnail;
    this.unread = unread;
    this.volume = volume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RviDrawerThumbnailIndiesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater has no container to take layout parameters from, and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RviDrawerThumbnailIndiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so a given parent only supplies
    // layout parameters and addView does the attaching. A true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.rvi_drawer_thumbnail_indies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RviDrawerThumbnailIndiesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported after the break.
    int id;
    // Lookups run in field order and the first miss leaves the block. For example, if border is
    // found but thumbnail is not, id still holds R.id.thumbnail, and the message names it in the
    // package:id/thumbnail form.
    missingId: {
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

      id = R.id.unread;
      ImageView unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new RviDrawerThumbnailIndiesBinding((LinearLayout) rootView, border, thumbnail, unread,
          volume);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
