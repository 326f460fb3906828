/*
 * Wraps a bookshelf comic item: a frame holding a checkbox, a scaled cover image, an expired-cover
 * label and a title. inflate creates the tree and hands it to bind. bind resolves the four
 * children in order and throws on the first missing one. A binding exists only when every child is
 * present and each has the declared type.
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

public final class RviBookshelfComicItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final AutoScaleImageView cover;

  @NonNull
  public final TextView expiredCoverLabel;

  @NonNull
  public final TextView title;

  private RviBookshelfComicItemBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkbox,
      @NonNull AutoScaleImageView cover, @NonNull TextView expiredCoverLabel,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.cover = cover;
    this.expiredCoverLabel = expiredCoverLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RviBookshelfComicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RviBookshelfComicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the returned view is the item root; a
    // true attachToParent then adds that root to the non-null parent.
    View root = inflater.inflate(R.layout.rvi_bookshelf_comic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RviBookshelfComicItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If checkbox and cover are found but expiredCoverLabel is null,
    // the break leaves id equal to R.id.expiredCoverLabel, and that name appears in the exception.
    missingId: {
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

      id = R.id.expiredCoverLabel;
      TextView expiredCoverLabel = ViewBindings.findChildViewById(rootView, id);
      if (expiredCoverLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a FrameLayout; any other root type throws a
      // ClassCastException here.
      return new RviBookshelfComicItemBinding((FrameLayout) rootView, checkbox, cover,
          expiredCoverLabel, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
