/*
 * Wraps a bookmark row whose root is a ConstraintLayout holding a comment text, a more button and
 * a page text. inflate builds the tree and passes it to bind. bind finds the three children in
 * order and throws on the first missing one. Unlike the frame-rooted bindings, this one returns
 * and casts its root as a ConstraintLayout.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;

public final class RviComicsBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final TextView page;

  private RviComicsBookmarkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView comment,
      @NonNull ImageButton moreButton, @NonNull TextView page) {
    this.rootView = rootView;
    this.comment = comment;
    this.moreButton = moreButton;
    this.page = page;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RviComicsBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RviComicsBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false returns the row root with the parent's layout
    // params; attaching happens only when asked and requires parent to be non-null.
    View root = inflater.inflate(R.layout.rvi_comics_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RviComicsBookmarkBinding bind(@NonNull View rootView) {
    int id;
    // If comment is found but moreButton is not, id equals R.id.moreButton at the break, so the
    // exception names the button and page is never looked up.
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.page;
      TextView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root, matching the return type of getRoot.
      return new RviComicsBookmarkBinding((ConstraintLayout) rootView, comment, moreButton, page);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
