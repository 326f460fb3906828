/*
 * Holds the views of a first-episode cell: cover and ranking images, the all-episodes-available
 * and tags texts, and a progress circle. ButterKnife binds them from the item view when the holder
 * is built.
 */
package com.obtarel.mj.fragments;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtarel.mj.R;

class MainFragment$FirstEpisodeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.cover)
    ImageView cover;

    @BindView(R.id.ranking)
    ImageView ranking;

    @BindView(R.id.all_episodes_available)
    TextView allEpAvail;

    @BindView(R.id.tags)
    TextView tags;

    @BindView(R.id.activity_circle)
    ProgressBar activityCircle;

    public MainFragment$FirstEpisodeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
