/*
 * Wraps a bookshelf series item: a frame holding an author text, a material card, a checkbox, a
 * scaled cover image and an auto-fitting title. inflate creates the tree and hands it to bind.
 * bind looks up the five children in order and stops at the first absent one. It then throws with
 * that child's resource name, so a returned binding never holds a null child.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;
import com.obtarel.mj.widget.AutoScaleImageView;
import com.google.android.material.card.MaterialCardView;

import me.grantland.widget.AutofitTextView;

public final class RviBookshelfSeriesItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final AutoScaleImageView cover;

  @NonNull
  public final AutofitTextView title;

  private RviBookshelfSeriesItemBinding(@NonNull FrameLayout rootView, @NonNull TextView author,
      @NonNull MaterialCardView card, @NonNull CheckBox checkbox,
      @NonNull AutoScaleImageView cover, @NonNull AutofitTextView title) {
    this.rootView = rootView;
    this.author = author;
    this.card = card;
    this.checkbox = checkbox;
    this.cover = cover;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RviBookshelfSeriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RviBookshelfSeriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is left to the check below,
    // so the value returned is the item root.
    View root = inflater.inflate(R.layout.rvi_bookshelf_series_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RviBookshelfSeriesItemBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each lookup. For example, if author, card and checkbox resolve but cover
    // does not, id is R.id.cover at the break, and the title lookup never runs.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cover;
      AutoScaleImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.title;
      // The result is cast to AutofitTextView, so a title view of another type fails with a
      // ClassCastException instead of the missing-id error.
      AutofitTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different root type throws here even though all
      // children were found.
      return new RviBookshelfSeriesItemBinding((FrameLayout) rootView, author, card, checkbox,
          cover, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
