/*
 * Looks up wide_grid as an ImageView for MainFragment$WideGridViewHolder, failing if it is absent,
 * and clears the field on unbind.
 */
package com.obtarel.mj.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarel.mj.R;

public class MainFragment$WideGridViewHolder_ViewBinding<T extends MainFragment$WideGridViewHolder> implements Unbinder {
  protected T target;

  public MainFragment$WideGridViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.wide_grid, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind runs a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;

    this.target = null;
  }
}
