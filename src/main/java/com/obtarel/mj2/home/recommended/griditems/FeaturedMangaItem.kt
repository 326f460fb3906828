/*
 * Binds one manga tile inside a featured section's horizontal list. The section type chooses the
 * tile's layout, image URL and placeholder together: "newArrivals" and "pickupCardGrid" use the
 * card-grid layout, cardGridImageUrl and grid_placeholder_1, and all other types use the standard
 * grid layout, thumbnailUrl and grid_placeholder_2. Binding fills the title, the original badge,
 * an unread marker, and either an all-free icon or a free-episode count, then loads the image with
 * Picasso and hides the spinner once the load ends. The tile reports itself as sectionable but has
 * no header.
 */
package com.obtarel.mj2.home.recommended.griditems

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.mj.R
import com.obtarel.mj.data.repository.models.FeaturedSection
import com.obtarel.mj.data.repository.models.FeaturedSectionItem
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.ISectionable
import eu.davidea.viewholders.FlexibleViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

data class FeaturedMangaItem(
    private val section: FeaturedSection,
    private val sectionItem: FeaturedSectionItem
): RecommendedFlexibleItem<FeaturedMangaItem.ViewHolder>(),
    ISectionable<FeaturedMangaItem.ViewHolder, HeaderItem>,
    CoroutineScope by MainScope() {

    override val hash: String = section.modHash
    val sectionId: Long get() = section.id
    /**
     * The manga is read from the section item once, at construction.
     */
    val manga = sectionItem.manga
    val mangaId: Long get() = manga.id
    val itemId: Long = sectionItem.id

    override fun getLayoutRes(): Int {
        return if (section.type == "newArrivals" || section.type == "pickupCardGrid") {
            R.layout.vh_featured_new_arrival_grid_item
        } else {
            R.layout.vh_featured_grid_item
        }
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder ?: return
        holder.title.text = manga.title
        holder.unreadIndicator.visibility =
            if (section.type == "readMore" && sectionItem.hasUnreadFree == true)
                View.VISIBLE else View.GONE
        holder.original.visibility = if (manga.isOriginal) View.VISIBLE else View.GONE
        // A null isAllFreeEpisodes counts as not all free; the count is then formatted with
        // free_ep_count, for example showing 3 for a freeEpisodeCount of 3.
        if (sectionItem.isAllFreeEpisodes == true) {
            holder.freeEpCount.visibility = View.GONE
            holder.allEpFree.visibility = View.VISIBLE
        } else {
            holder.allEpFree.visibility = View.GONE
            holder.freeEpCount.visibility = View.VISIBLE
            holder.count.text = holder.freeEpCount.context
                .getString(R.string.free_ep_count, sectionItem.freeEpisodeCount)
        }

        val url = if (section.type == "newArrivals" || section.type == "pickupCardGrid") {
            manga.cardGridImageUrl
        } else {
            manga.thumbnailUrl
        }
        val placeholderImage = if (section.type == "newArrivals" || section.type == "pickupCardGrid") {
            R.drawable.grid_placeholder_1
        } else {
            R.drawable.grid_placeholder_2
        }
        Picasso.get()
            .load(if (url.isNullOrBlank()) "file:///" else url)
            .placeholder(placeholderImage)
            .error(R.drawable.grid_placeholder_2)
            .into(holder.grid, object : Callback {
                // The spinner is hidden on both success and error, so a failed load does not leave
                // it spinning.
                override fun onSuccess() {
                    holder.activityCircle.visibility = View.GONE
                }

                override fun onError(e: Exception) {
                    holder.activityCircle.visibility = View.GONE
                }
            })

    }

    /**
     * Always spans two columns, whatever spanCount is; with a spanCount of 4, a tile fills half a
     * row.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 2
    }

    /**
     * Header links are ignored; the item never belongs to a HeaderItem.
     */
    override fun setHeader(headerItem: HeaderItem) {
    }

    /**
     * Always null, matching setHeader discarding its argument.
     */
    override fun getHeader(): Nothing? {
        return null
    }

    class ViewHolder(view: View, adapter: FlexibleAdapter<*>?): FlexibleViewHolder(view, adapter, true) {
        val grid: ImageView = view.findViewById(R.id.image)
        val title: TextView = view.findViewById(R.id.title)
        val original: ImageView = view.findViewById(R.id.original)
        val allEpFree: ImageView = view.findViewById(R.id.all_ep_free)
        val count: TextView = view.findViewById(R.id.count)
        val freeEpCount: ConstraintLayout = view.findViewById(R.id.free_ep_count)
        val unreadIndicator: ImageView = view.findViewById(R.id.unread_indicator)
        val activityCircle: ProgressBar = view.findViewById(R.id.activity_circle)
    }
}
