/*
 * Binds the five views of MainFragment$FirstEpisodeViewHolder by id, requiring each to exist with
 * the declared type, and clears them all in unbind.
 */
package com.obtarel.mj.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarel.mj.R;

public class MainFragment$FirstEpisodeViewHolder_ViewBinding<T extends MainFragment$FirstEpisodeViewHolder> implements Unbinder {
  protected T target;

  public MainFragment$FirstEpisodeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", ImageView.class);
    target.allEpAvail = Utils.findRequiredViewAsType(source, R.id.all_episodes_available, "field 'allEpAvail'", TextView.class);
    target.tags = Utils.findRequiredViewAsType(source, R.id.tags, "field 'tags'", TextView.class);
    // activity_circle must be a ProgressBar; any other view type makes the lookup fail.
    target.activityCircle = Utils.findRequiredViewAsType(source, R.id.activity_circle, "field 'activityCircle'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cover = null;
    target.ranking = null;
    target.allEpAvail = null;
    target.tags = null;
    target.activityCircle = null;

    this.target = null;
  }
}
