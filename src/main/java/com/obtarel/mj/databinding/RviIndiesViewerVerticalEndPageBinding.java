/*
 * Holds typed references to one inflated rvi_indies_viewer_vertical_end_page tree: a FrameLayout
 * root with three ImageButtons, two TextViews, an AutofitTextView and an ImageView. The inflate
 * overloads build the tree and hand it to bind. bind resolves all seven children in declaration
 * order and then calls the private constructor, so a returned binding has every field non-null.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;

import me.grantland.widget.AutofitTextView;

public final class RviIndiesViewerVerticalEndPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton commentBtn;

  @NonNull
  public final TextView countBadge;

  @NonNull
  public final ImageButton favoriteBtn;

  /**
   * This is the AutofitTextView type from the me.grantland widget library, so the layout's
   * textView element must be that class or a subclass.
   */
  @NonNull
  public final AutofitTextView textView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageButton tweetBtn;

  private RviIndiesViewerVerticalEndPageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton commentBtn, @NonNull TextView countBadge,
      @NonNull ImageButton favoriteBtn, @NonNull AutofitTextView textView,
      @NonNull TextView textView4, @NonNull ImageView thumbnail, @NonNull ImageButton tweetBtn) {
    this.rootView = rootView;
    this.commentBtn = commentBtn;
    this.countBadge = countBadge;
    this.favoriteBtn = favoriteBtn;
    this.textView = textView;
    this.textView4 = textView4;
    this.thumbnail = thumbnail;
    this.tweetBtn = tweetBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RviIndiesViewerVerticalEndPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RviIndiesViewerVerticalEndPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done by addView. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.rvi_indies_viewer_vertical_end_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RviIndiesViewerVerticalEndPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported after the break.
    int id;
    // Seven ids are checked in order, and the first absent one breaks out of the block. For
    // example, if commentBtn through textView4 are present but thumbnail is missing, id equals
    // R.id.thumbnail, and tweetBtn is never looked up.
    missingId: {
      id = R.id.commentBtn;
      ImageButton commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.countBadge;
      TextView countBadge = ViewBindings.findChildViewById(rootView, id);
      if (countBadge == null) {
        break missingId;
      }

      id = R.id.favoriteBtn;
      ImageButton favoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      // findChildViewById returns a generic type. A view with this id that is a plain TextView
      // rather than an AutofitTextView therefore throws ClassCastException at this assignment
      // instead of reaching the missing-id path.
      AutofitTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tweetBtn;
      ImageButton tweetBtn = ViewBindings.findChildViewById(rootView, id);
      if (tweetBtn == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new RviIndiesViewerVerticalEndPageBinding((FrameLayout) rootView, commentBtn,
          countBadge, favoriteBtn, textView, textView4, thumbnail, tweetBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
