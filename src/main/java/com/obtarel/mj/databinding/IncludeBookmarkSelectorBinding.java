/*
 * Inflates or wraps the bookmark-selector layout and holds typed references to its root frame, a
 * recycler list and a slide-in linear panel. Instances come only from inflate or bind. inflate
 * builds the view tree and hands it to bind, which looks up each required child by id and either
 * builds the binding or throws an exception naming the first id it could not find. All fields are
 * final, so a binding keeps the same views for its whole life.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;
import com.obtarel.mj.widget.MyRecyclerView;

public final class IncludeBookmarkSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root to get it rather than searching below
   * it for a child.
   */
  @NonNull
  public final FrameLayout bookmarkSelector;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final LinearLayout slideInView;

  private IncludeBookmarkSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bookmarkSelector, @NonNull MyRecyclerView recyclerView,
      @NonNull LinearLayout slideInView) {
    this.rootView = rootView;
    this.bookmarkSelector = bookmarkSelector;
    this.recyclerView = recyclerView;
    this.slideInView = slideInView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBookmarkSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBookmarkSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params
    // while still returning the layout's own root rather than the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.include_bookmark_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBookmarkSelectorBinding bind(@NonNull View rootView) {
    FrameLayout bookmarkSelector = (FrameLayout) rootView;

    int id;
    // id is reassigned before each lookup, so after a break it still holds the failing id. For
    // example, if recyclerView is found but slideInView is not, the message names slideInView.
    missingId: {
      id = R.id.recyclerView;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.slideInView;
      LinearLayout slideInView = ViewBindings.findChildViewById(rootView, id);
      if (slideInView == null) {
        break missingId;
      }

      return new IncludeBookmarkSelectorBinding((FrameLayout) rootView, bookmarkSelector,
          recyclerView, slideInView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
