/*
 * Binding that ButterKnife.bind creates for MainFragment$AdViewHolder. The constructor looks up
 * cover and cap_new as image views and assigns them, failing if either is missing; unbind sets
 * them back to null.
 */
package com.obtarel.mj.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarel.mj.R;

public class MainFragment$AdViewHolder_ViewBinding<T extends MainFragment$AdViewHolder> implements Unbinder {
  protected T target;

  public MainFragment$AdViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.cap = Utils.findRequiredViewAsType(source, R.id.cap_new, "field 'cap'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cover = null;
    target.cap = null;

    this.target = null;
  }
}
