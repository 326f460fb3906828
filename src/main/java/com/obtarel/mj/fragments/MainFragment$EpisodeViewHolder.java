/*
 * Holds the views of one episode cell: cover, ribbon and cap_new images, a read-ahead indicator,
 * and author, title and episode labels. ButterKnife fills all seven fields in the constructor.
 */
package com.obtarel.mj.fragments;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtarel.mj.R;

class MainFragment$EpisodeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.cover)
    ImageView cover;

    @BindView(R.id.ribbon)
    ImageView ribbon;

    @BindView(R.id.author)
    TextView author;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.episode)
    TextView episode;

    @BindView(R.id.cap_new)
    ImageView capNew;

    @BindView(R.id.read_ahead_indicator)
    TextView readAheadIndicator;

    public MainFragment$EpisodeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
