package com.obtarel.mj.fragments;

import android.support.v7.widget.df;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtarel.mj.R;

class MainFragment$ExpiringEpisodeViewHolder extends df {

    @BindView(R.id.thumbnail)
    ImageView thumbnail;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.expiration)
    TextView expiration;

    public MainFragment$ExpiringEpisodeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
