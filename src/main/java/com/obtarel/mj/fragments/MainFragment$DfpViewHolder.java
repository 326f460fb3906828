package com.obtarel.mj.fragments;

import android.support.v7.widget.df;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtarel.mj.R;

class MainFragment$DfpViewHolder extends df {

    @BindView(R.id.imageView)
    ImageView dummy;

    public MainFragment$DfpViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
