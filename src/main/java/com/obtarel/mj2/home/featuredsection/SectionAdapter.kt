/*
 * Shows the items of one featured section as a list. Each row inflates its own binding and
 * receives the manga's title, its slash-joined author names, its thumbnail URL and an unread flag.
 * Taps go to the supplied callback.
 */
package com.obtarel.mj2.home.featuredsection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.mj.data.repository.models.FeaturedSection
import com.obtarel.mj.data.repository.models.FeaturedSectionItem
import com.obtarel.mj.databinding.VhFeaturedSectionItemBinding

class SectionAdapter(
    val section :FeaturedSection,
    val items :List<FeaturedSectionItem>,
    private val onItemClick :(FeaturedSectionItem)-> Unit
) : RecyclerView.Adapter<SectionViewHolder>() {
    private lateinit var adapterBinding : VhFeaturedSectionItemBinding
    override fun getItemCount() = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        adapterBinding =
            VhFeaturedSectionItemBinding.inflate(LayoutInflater.from(parent.context))
        val viewHolder = SectionViewHolder(adapterBinding)
        // The position is read when the tap happens, so a recycled holder reports the item it
        // shows at that moment.
        viewHolder.itemView.setOnClickListener {
            onItemClick.invoke(items[viewHolder.adapterPosition])
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val item = items[position]
        // The unread marker needs both a "readMore" section and hasUnreadFree equal to true, so a
        // null flag hides it. A null thumbnail becomes a blank URL.
        holder.bind(item.manga.title,item.manga.authorsString(),item.manga.thumbnailUrl ?: "",section.type == "readMore" && item.hasUnreadFree == true)
    }

    private fun FeaturedSectionItem.Manga.authorsString():String{
        val list = authors
        // A null or empty author list gives an empty string. For example, names A, B and C become
        // "A/B/C" with no trailing slash.
        if (list.isNullOrEmpty()) return ""

        val stringBuilder = StringBuilder()
        list.forEachIndexed { index, author ->
            stringBuilder.append(author.name)
            if (index != list.lastIndex){
                stringBuilder.append("/")
            }
        }
        return stringBuilder.toString()
    }
}
