/*
 * Holds the zoomable page image and the loading circle of the vh_image layout, which subclasses of
 * ImageAdapter fill in loadPage.
 */
package com.obtarel.mj.viewer.adapter

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.mj.R
import com.github.chrisbanes.photoview.PhotoView

class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val image: PhotoView = itemView.findViewById<PhotoView>(R.id.image)
    val viewerLoadingActivityCircle: ProgressBar = itemView.findViewById<ProgressBar>(R.id.viewerLoadingActivityCircle)
}
