/*
 * Holds typed references to the views of the vh_episode_list_episode layout: a MaterialCardView,
 * seven TextView labels, a ThumbnailImageView and an unread-indicator ImageView, all found under a
 * ConstraintLayout root. Callers either use inflate, which builds the layout and passes its root
 * to bind, or call bind directly on a view tree they already have. bind looks up each child by ID
 * and only constructs the object once all ten are found, so a binding that exists never holds a
 * null field. The private constructor makes bind the only way to create an instance.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;
import com.obtarel.mj2.home.dialog.ThumbnailImageView;
import com.google.android.material.card.MaterialCardView;

public final class VhEpisodeListEpisodeBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, kept so getRoot can return it; every public field below
   * is a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView2;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView freeLabel;

  @NonNull
  public final TextView freeTodayLabel;

  @NonNull
  public final TextView preread;

  @NonNull
  public final ThumbnailImageView preview;

  @NonNull
  public final TextView readByCmLabel;

  @NonNull
  public final TextView readByCoinLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView unreadIndicator;

  /**
   * Only bind calls this, and only after every lookup succeeded, which is what makes the NonNull
   * markings on the fields hold.
   */
  private VhEpisodeListEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView2, @NonNull TextView dateLabel,
      @NonNull TextView freeLabel, @NonNull TextView freeTodayLabel, @NonNull TextView preread,
      @NonNull ThumbnailImageView preview, @NonNull TextView readByCmLabel,
      @NonNull TextView readByCoinLabel, @NonNull TextView title, @NonNull ImageView unreadIndicator) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.dateLabel = dateLabel;
    this.freeLabel = freeLabel;
    this.freeTodayLabel = freeTodayLabel;
    this.preread = preread;
    this.preview = preview;
    this.readByCmLabel = readByCmLabel;
    this.readByCoinLabel = readByCoinLabel;
    this.title = title;
    this.unreadIndicator = unreadIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhEpisodeListEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes from the XML are not applied until a caller adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhEpisodeListEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater create LayoutParams of the parent's type
    // without attaching; attaching here would make inflate return the parent instead of the layout
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.vh_episode_list_episode, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhEpisodeListEpisodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view; lookups run in field order, so if both dateLabel and title are absent only
    // dateLabel is reported.
    missingId: {
      id = R.id.cardView2;
      MaterialCardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.freeLabel;
      TextView freeLabel = ViewBindings.findChildViewById(rootView, id);
      if (freeLabel == null) {
        break missingId;
      }

      id = R.id.freeTodayLabel;
      TextView freeTodayLabel = ViewBindings.findChildViewById(rootView, id);
      if (freeTodayLabel == null) {
        break missingId;
      }

      id = R.id.preread;
      TextView preread = ViewBindings.findChildViewById(rootView, id);
      if (preread == null) {
        break missingId;
      }

      id = R.id.preview;
      ThumbnailImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.readByCmLabel;
      TextView readByCmLabel = ViewBindings.findChildViewById(rootView, id);
      if (readByCmLabel == null) {
        break missingId;
      }

      id = R.id.readByCoinLabel;
      TextView readByCoinLabel = ViewBindings.findChildViewById(rootView, id);
      if (readByCoinLabel == null) {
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

      // The root is cast to ConstraintLayout, so a tree with a different root type throws
      // ClassCastException even when all ten children exist.
      return new VhEpisodeListEpisodeBinding((ConstraintLayout) rootView, cardView2, dateLabel,
          freeLabel, freeTodayLabel, preread, preview, readByCmLabel, readByCoinLabel, title,
          unreadIndicator);
    }
    // Reached only through a break; converts the integer ID left in id into its resource name so
    // the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
