/*
 * Binds the home_main_grid layout, rooted in a LinearLayout, to its PageTurnAwareRecyclerView and
 * TabLayout. inflate builds the tree from that layout, and bind resolves both views by id,
 * returning an immutable binding only when both are found.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;
import com.obtarel.mj2.util.PageTurnAwareRecyclerView;
import com.google.android.material.tabs.TabLayout;

public final class HomeMainGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageTurnAwareRecyclerView mainRecyclerView;

  @NonNull
  public final TabLayout tabLayout;

  private HomeMainGridBinding(@NonNull LinearLayout rootView,
      @NonNull PageTurnAwareRecyclerView mainRecyclerView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.mainRecyclerView = mainRecyclerView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is left to addView so the
    // returned root is always the layout's own view.
    View root = inflater.inflate(R.layout.home_main_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainGridBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // main_recycler_view is checked before tabLayout, so when both are absent the error names
    // main_recycler_view.
    missingId: {
      id = R.id.main_recycler_view;
      PageTurnAwareRecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires home_main_grid's top element to be a LinearLayout, or a
      // ClassCastException follows.
      return new HomeMainGridBinding((LinearLayout) rootView, mainRecyclerView, tabLayout);
    }
    // getResourceName yields the id's package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
