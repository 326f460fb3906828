/*
 * Holds one page row's zoomable image and loading spinner, looked up once from the inflated
 * vh_image layout.
 */
package com.obtarel.mj2.viewer.adapter

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.mj.R
import com.github.chrisbanes.photoview.PhotoView

class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val image: PhotoView = itemView.findViewById(R.id.image)
    val viewerLoadingActivityCircle: ProgressBar =
        itemView.findViewById(R.id.viewerLoadingActivityCircle)
}
