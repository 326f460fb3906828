/*
 * Wraps the view_bookshelf_tab_content layout, whose whole content is one MyRecyclerView at the
 * root. bind checks the root for null and casts it, and the same object serves as both getRoot and
 * recyclerView, so there is no ID lookup and no missing-view error.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.mj.R;
import com.obtarel.mj.widget.MyRecyclerView;

public final class ViewBookshelfTabContentBinding implements ViewBinding {
  @NonNull
  private final MyRecyclerView rootView;

  @NonNull
  public final MyRecyclerView recyclerView;

  /**
   * bind passes the same MyRecyclerView for both arguments.
   */
  private ViewBookshelfTabContentBinding(@NonNull MyRecyclerView rootView,
      @NonNull MyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public MyRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookshelfTabContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookshelfTabContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for LayoutParams but not attached, so the value passed to bind
    // is the MyRecyclerView itself and not the parent.
    View root = inflater.inflate(R.layout.view_bookshelf_tab_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookshelfTabContentBinding bind(@NonNull View rootView) {
    // Fails early with a NullPointerException labelled rootView rather than failing later on the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    MyRecyclerView recyclerView = (MyRecyclerView) rootView;

    return new ViewBookshelfTabContentBinding((MyRecyclerView) rootView, recyclerView);
  }
}
