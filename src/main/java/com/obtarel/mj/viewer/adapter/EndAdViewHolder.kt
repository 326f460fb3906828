/*
 * Holds the ad container frame of a viewer end-of-list item so the adapter can attach an ad view
 * to it.
 */
package com.obtarel.mj.viewer.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.mj.R

internal class EndAdViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val maxAdFrame: FrameLayout = itemView.findViewById(R.id.ad_frame)
}
