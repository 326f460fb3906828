/*
 * RecyclerView holder for one episode thumbnail row. The constructor binds border, thumbnail, cap,
 * ribbon and title from the row view by id through ButterKnife.
 */
package com.obtarel.mj.fragments;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtarel.mj.R;

class ThumbnailViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.border) View border;
    @BindView(R.id.thumbnail) ImageView thumbnail;
    @BindView(R.id.cap) ImageView cap;
    @BindView(R.id.ribbon) ImageView ribbon;
    @BindView(R.id.title) TextView title;

    public ThumbnailViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
