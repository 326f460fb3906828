/*
 * Binds the main fragment's view pager, app bar and toolbar by id and clears them in unbind.
 * NavDrawerFragment reads mViewPager and mAppBarLayout directly, so they are null after unbind.
 */
package com.obtarel.mj.fragments;

import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarel.mj.R;
import com.obtarel.mj.widget.MyViewPager;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  protected T target;

  public MainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MyViewPager.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the target field was already set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mAppBarLayout = null;
    target.mToolbar = null;

    this.target = null;
  }
}
