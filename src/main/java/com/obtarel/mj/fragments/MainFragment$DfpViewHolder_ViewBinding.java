/*
 * Assigns the imageView view to the holder's dummy field on creation, failing if it is missing or
 * of the wrong type, and clears it again on unbind.
 */
package com.obtarel.mj.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarel.mj.R;

public class MainFragment$DfpViewHolder_ViewBinding<T extends MainFragment$DfpViewHolder> implements Unbinder {
  protected T target;

  public MainFragment$DfpViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.dummy = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'dummy'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dummy = null;

    this.target = null;
  }
}
