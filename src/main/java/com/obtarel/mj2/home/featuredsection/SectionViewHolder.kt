/*
 * Fills one featured-section row from plain values given by SectionAdapter: the texts, a cover
 * loaded with Picasso, and an unread marker.
 */
package com.obtarel.mj2.home.featuredsection

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.mj.R
import com.obtarel.mj.databinding.VhFeaturedSectionItemBinding
import com.squareup.picasso.Picasso

class SectionViewHolder(val binding :VhFeaturedSectionItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(title :String,author :String,url :String,showUnreadLabel :Boolean){
        binding.title.text = title
        binding.author.text = author
        Picasso.get()
            .load(if (url.isBlank()) "file:///" else url)
            .placeholder(R.drawable.grid_placeholder_2)
            .error(R.drawable.grid_placeholder_2)
            .into(binding.preview)

        // GONE rather than INVISIBLE, so a hidden marker takes no space.
        binding.unreadIndicator.visibility = if (showUnreadLabel) View.VISIBLE else View.GONE
    }
}
