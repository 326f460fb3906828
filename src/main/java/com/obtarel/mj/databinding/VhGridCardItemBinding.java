/*
 * Holds typed references to the views of the vh_grid_card_item layout, whose root is a
 * MaterialCardView. Both inflate overloads inflate that layout and pass the root to bind. bind
 * looks up each of the six required children by ID and fails if any is absent. Callers then read
 * the public view fields or call getRoot.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

public final class VhGridCardItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ProgressBar activityCircle;

  @NonNull
  public final ImageView cap;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView unreadIndicator;

  private VhGridCardItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ProgressBar activityCircle, @NonNull ImageView cap, @NonNull FlexboxLayout flexbox,
      @NonNull ImageView image, @NonNull TextView title, @NonNull ImageView unreadIndicator) {
    this.rootView = rootView;
    this.activityCircle = activityCircle;
    this.cap = cap;
    this.flexbox = flexbox;
    this.image = image;
    this.title = title;
    this.unreadIndicator = unreadIndicator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhGridCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhGridCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the parent is only used to build layout
    // params; attaching is then done by hand with addView, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.vh_grid_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhGridCardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing child can be reported by name.
    int id;
    // A null result at any step breaks out of this labeled block to the throw below, with id still
    // holding the ID that failed; the return inside is reached only when all six lookups succeed.
    missingId: {
      id = R.id.activity_circle;
      ProgressBar activityCircle = ViewBindings.findChildViewById(rootView, id);
      if (activityCircle == null) {
        break missingId;
      }

      id = R.id.cap;
      ImageView cap = ViewBindings.findChildViewById(rootView, id);
      if (cap == null) {
        break missingId;
      }

      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unread_indicator;
      ImageView unreadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (unreadIndicator == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a MaterialCardView; any other root type fails
      // here with a ClassCastException.
      return new VhGridCardItemBinding((MaterialCardView) rootView, activityCircle, cap, flexbox,
          image, title, unreadIndicator);
    }
    // getResourceName yields the full package:type/entry name of the failed ID, so the message
    // names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
