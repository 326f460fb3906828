/*
 * Binds the activity_viewer layout, whose CoordinatorLayout root holds an AppBarLayout, a toolbar,
 * a progress bar, a frame with a text label, a page label, a SeekBar and a CenteringRecyclerView.
 * Both inflate overloads build the view tree and call bind. bind resolves the eight child ids in
 * declaration order and either returns a fully populated instance or throws, naming the first id
 * it could not find. Unlike the other bindings here, this layout uses camelCase ids such as
 * activityCircle rather than activity_circle.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;
import com.obtarel.mj.widget.MarqueeToolbar;
import com.obtarel.mj.widget.MyProgressBar;
import com.google.android.material.appbar.AppBarLayout;

import org.mightyfrog.widget.CenteringRecyclerView;

public final class ActivityViewerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MyProgressBar activityCircle;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout centerCircle;

  @NonNull
  public final TextView centerContent;

  @NonNull
  public final TextView pages;

  @NonNull
  public final CenteringRecyclerView recyclerView;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final MarqueeToolbar toolbar;

  private ActivityViewerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MyProgressBar activityCircle, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout centerCircle, @NonNull TextView centerContent, @NonNull TextView pages,
      @NonNull CenteringRecyclerView recyclerView, @NonNull SeekBar seekbar,
      @NonNull MarqueeToolbar toolbar) {
    this.rootView = rootView;
    this.activityCircle = activityCircle;
    this.appbar = appbar;
    this.centerCircle = centerCircle;
    this.centerContent = centerContent;
    this.pages = pages;
    this.recyclerView = recyclerView;
    this.seekbar = seekbar;
    this.toolbar = toolbar;
  }

  /**
   * Typed as CoordinatorLayout, narrowing the View return type of ViewBinding, so callers get the
   * concrete root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error code, skipping the
    // remaining lookups and the constructor. id holds the id being searched at that moment, for
    // example R.id.seekbar when the seek bar is absent.
    missingId: {
      id = R.id.activityCircle;
      MyProgressBar activityCircle = ViewBindings.findChildViewById(rootView, id);
      if (activityCircle == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.centerCircle;
      FrameLayout centerCircle = ViewBindings.findChildViewById(rootView, id);
      if (centerCircle == null) {
        break missingId;
      }

      id = R.id.centerContent;
      TextView centerContent = ViewBindings.findChildViewById(rootView, id);
      if (centerContent == null) {
        break missingId;
      }

      id = R.id.pages;
      TextView pages = ViewBindings.findChildViewById(rootView, id);
      if (pages == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      CenteringRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MarqueeToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityViewerBinding((CoordinatorLayout) rootView, activityCircle, appbar,
          centerCircle, centerContent, pages, recyclerView, seekbar, toolbar);
    }
    // getResourceName turns the numeric id into its full name, so the message shows which view is
    // missing rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
