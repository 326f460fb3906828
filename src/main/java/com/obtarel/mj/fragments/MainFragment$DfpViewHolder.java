/*
 * Holds one image view, bound from the imageView id by ButterKnife when the holder is created.
 */
package com.obtarel.mj.fragments;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtarel.mj.R;

class MainFragment$DfpViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imageView)
    ImageView dummy;

    public MainFragment$DfpViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
