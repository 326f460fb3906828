/*
 * Looks up the thumbnail, title and expiration views for MainFragment$ExpiringEpisodeViewHolder,
 * failing if any is missing or of the wrong type, and sets them back to null on unbind.
 */
package com.obtarel.mj.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarel.mj.R;

public class MainFragment$ExpiringEpisodeViewHolder_ViewBinding<T extends MainFragment$ExpiringEpisodeViewHolder> implements Unbinder {
  protected T target;

  public MainFragment$ExpiringEpisodeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.expiration = Utils.findRequiredViewAsType(source, R.id.expiration, "field 'expiration'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.thumbnail = null;
    target.title = null;
    target.expiration = null;

    this.target = null;
  }
}
