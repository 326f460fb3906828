/*
 * Wraps a new-item bookshelf entry, a frame whose only required child is a scaled cover image.
 * inflate builds the tree and passes it to bind. bind returns a binding when the cover exists and
 * throws a NullPointerException naming the cover id when it does not.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;
import com.obtarel.mj.widget.AutoScaleImageView;

public final class RviBookshelfNewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoScaleImageView cover;

  private RviBookshelfNewItemBinding(@NonNull FrameLayout rootView,
      @NonNull AutoScaleImageView cover) {
    this.rootView = rootView;
    this.cover = cover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RviBookshelfNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RviBookshelfNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params;
    // addView is called only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.rvi_bookshelf_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RviBookshelfNewItemBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only id that can reach the throw is R.id.cover.
    missingId: {
      id = R.id.cover;
      AutoScaleImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast fails.
      return new RviBookshelfNewItemBinding((FrameLayout) rootView, cover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
