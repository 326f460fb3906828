/*
 * Holds the ad container frame from an inflated list item so an ad view can be placed there.
 */
package com.obtarel.mj2.viewer.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.mj.R

internal class EndAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val maxAdFrame: FrameLayout = itemView.findViewById(R.id.ad_frame)
}
