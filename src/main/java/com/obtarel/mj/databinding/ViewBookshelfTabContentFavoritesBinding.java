/*
 * Wraps the view_bookshelf_tab_content_favorites layout: a FrameLayout root holding a TextView
 * with ID empty and a MyRecyclerView with ID recycler_view. inflate builds the tree, attaches it
 * only on request and passes the root to bind. bind finds both children in that order and
 * constructs the binding only when both are present; otherwise it throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;
import com.obtarel.mj.widget.MyRecyclerView;

public final class ViewBookshelfTabContentFavoritesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final MyRecyclerView recyclerView;

  /**
   * Only bind calls this, once both children are known to exist.
   */
  private ViewBookshelfTabContentFavoritesBinding(@NonNull FrameLayout rootView,
      @NonNull TextView empty, @NonNull MyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.empty = empty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookshelfTabContentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookshelfTabContentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce matching LayoutParams; the view is attached separately so
    // bind gets the FrameLayout root, and attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.view_bookshelf_tab_content_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookshelfTabContentFavoritesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so after a break it holds the ID that failed; empty is
    // checked first, so if both views are missing the message names empty.
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // The resource ID is recycler_view while the field is recyclerView; the lookup uses the
      // resource name.
      id = R.id.recycler_view;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException even when both children were
      // found.
      return new ViewBookshelfTabContentFavoritesBinding((FrameLayout) rootView, empty,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
