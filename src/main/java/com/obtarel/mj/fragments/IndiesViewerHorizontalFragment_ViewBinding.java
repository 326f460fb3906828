/*
 * Binds three views from an inflated layout onto the fragment's fields: ButterKnife's required
 * lookups throw when an id is absent or has the wrong view type.
 */
package com.obtarel.mj.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarel.mj.R;

public class IndiesViewerHorizontalFragment_ViewBinding<T extends IndiesViewerHorizontalFragment> implements Unbinder {
  protected T target;

  public IndiesViewerHorizontalFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mBottomOverlay = Utils.findRequiredView(source, R.id.overlay, "field 'mBottomOverlay'");
    target.mDrawerView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mDrawerView'", RecyclerView.class);
    target.mFavSliderBtn = Utils.findRequiredViewAsType(source, R.id.fav_slider_btn, "field 'mFavSliderBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The stored target is nulled at the end of unbind, so a second call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBottomOverlay = null;
    target.mDrawerView = null;
    target.mFavSliderBtn = null;

    this.target = null;
  }
}
