/*
 * Holds the cover and cap_new images of an ad cell; the constructor binds both fields from the
 * item view through ButterKnife.
 */
package com.obtarel.mj.fragments;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtarel.mj.R;

class MainFragment$AdViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.cover)
    ImageView cover;

    @BindView(R.id.cap_new)
    ImageView cap;

    public MainFragment$AdViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
