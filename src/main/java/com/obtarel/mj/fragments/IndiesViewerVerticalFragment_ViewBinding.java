/*
 * Binds three views by resource id onto the fragment and releases them in unbind. The drawer list
 * comes from drawer_recycler_view, and each lookup throws if the view is missing or is not a
 * RecyclerView or ImageView.
 */
package com.obtarel.mj.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarel.mj.R;

public class IndiesViewerVerticalFragment_ViewBinding<T extends IndiesViewerVerticalFragment> implements Unbinder {
  protected T target;

  public IndiesViewerVerticalFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mBottomOverlay = Utils.findRequiredView(source, R.id.overlay, "field 'mBottomOverlay'");
    target.mDrawerView = Utils.findRequiredViewAsType(source, R.id.drawer_recycler_view, "field 'mDrawerView'", RecyclerView.class);
    target.mFavSliderBtn = Utils.findRequiredViewAsType(source, R.id.fav_slider_btn, "field 'mFavSliderBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guard makes unbind single-use, because the target reference is cleared once the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBottomOverlay = null;
    target.mDrawerView = null;
    target.mFavSliderBtn = null;

    this.target = null;
  }
}
