/*
 * Fills the seven view fields of MainFragment$EpisodeViewHolder from the item view and clears them
 * on unbind. Each lookup fails if its id is absent or the view has the wrong type, so the item
 * layout must contain all seven.
 */
package com.obtarel.mj.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarel.mj.R;

public class MainFragment$EpisodeViewHolder_ViewBinding<T extends MainFragment$EpisodeViewHolder> implements Unbinder {
  protected T target;

  public MainFragment$EpisodeViewHolder_ViewBinding(T target, View source) {
    // The target is kept so that unbind reaches the same holder.
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.episode = Utils.findRequiredViewAsType(source, R.id.episode, "field 'episode'", TextView.class);
    target.capNew = Utils.findRequiredViewAsType(source, R.id.cap_new, "field 'capNew'", ImageView.class);
    target.ribbon = Utils.findRequiredViewAsType(source, R.id.ribbon, "field 'ribbon'", ImageView.class);
    target.readAheadIndicator = Utils.findRequiredViewAsType(source, R.id.read_ahead_indicator, "field 'readAheadIndicator'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cover = null;
    target.author = null;
    target.title = null;
    target.episode = null;
    target.capNew = null;
    target.ribbon = null;
    target.readAheadIndicator = null;

    this.target = null;
  }
}
