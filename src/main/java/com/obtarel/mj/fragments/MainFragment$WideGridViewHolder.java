/*
 * Holds the single wide_grid image of a wide grid cell, bound by ButterKnife from the item view on
 * construction.
 */
package com.obtarel.mj.fragments;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtarel.mj.R;

class MainFragment$WideGridViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.wide_grid)
    ImageView imageView;

    public MainFragment$WideGridViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
