/*
 * Wraps the end-of-viewer item layout: a frame with comment, favorite and tweet buttons, a count
 * badge, two text views and a thumbnail. inflate creates the tree and hands it to bind. bind looks
 * up all seven children in a fixed order and stops at the first absent one. The constructor runs
 * only when every lookup succeeds, so a returned binding has all seven references set.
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

public final class ListItemIndiesViewerHorizontalEndViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton commentBtn;

  @NonNull
  public final TextView countBadge;

  @NonNull
  public final ImageButton favoriteBtn;

  @NonNull
  public final AutofitTextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageButton tweetBtn;

  /**
   * The constructor is private, so every instance comes from bind, after all seven children were
   * found.
   */
  private ListItemIndiesViewerHorizontalEndViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton commentBtn, @NonNull TextView countBadge,
      @NonNull ImageButton favoriteBtn, @NonNull AutofitTextView textView,
      @NonNull TextView textView3, @NonNull ImageView thumbnail, @NonNull ImageButton tweetBtn) {
    this.rootView = rootView;
    this.commentBtn = commentBtn;
    this.countBadge = countBadge;
    this.favoriteBtn = favoriteBtn;
    this.textView = textView;
    this.textView3 = textView3;
    this.thumbnail = thumbnail;
    this.tweetBtn = tweetBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIndiesViewerHorizontalEndViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIndiesViewerHorizontalEndViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so it gets the parent's layout
    // params and the returned view is this layout's root, not the parent.
    View root = inflater.inflate(R.layout.list_item_indies_viewer_horizontal_end_view, parent,
          false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIndiesViewerHorizontalEndViewBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here. For example, if commentBtn, countBadge and favoriteBtn
    // are found but textView is not, id equals R.id.textView at the break, and the exception names
    // that resource.
    int id;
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
      // The found view is cast to the declared type, so a view with this id that is not an
      // AutofitTextView fails with a ClassCastException rather than taking the missing-id path.
      AutofitTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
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

      return new ListItemIndiesViewerHorizontalEndViewBinding((FrameLayout) rootView, commentBtn,
          countBadge, favoriteBtn, textView, textView3, thumbnail, tweetBtn);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // missing view readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
