/*
 * Renders one ranked manga inside a horizontal ranking list: its title, a rank badge chosen from
 * its bind position, and a thumbnail loaded by Picasso, with a spinner shown until loading ends.
 * manga, mangaId and itemId are all read from the section item given at construction. The item
 * implements ISectionable, but it never holds a header.
 */
package com.obtarel.mj2.home.recommended.griditems

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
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

data class FeaturedRankingMangaItem(private val position: Int, private val section: FeaturedSection, private val sectionItem: FeaturedSectionItem)
    : RecommendedFlexibleItem<FeaturedRankingMangaItem.ViewHolder>(), ISectionable<FeaturedRankingMangaItem.ViewHolder, HeaderItem>, CoroutineScope by MainScope() {

    override val hash: String = section.modHash

    val sectionId : Long
        get() = section.id

    val manga = sectionItem.manga

    val mangaId: Long
        get() = manga.id

    val itemId = sectionItem.id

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
        payloads: List<Any>?
    ) {
        if (holder == null) return

        holder.apply {
            title.text = manga.title
            // Here position is the bind parameter, which shadows the constructor field, so the
            // badge follows the entry's place in the nested list.
            rank.setImageResource(getRankImage(position))
            Picasso.get()
                .load(
                    manga.thumbnailUrl
                        ?.takeUnless { it.isBlank() } ?: "file:///")
                .placeholder(R.drawable.grid_placeholder_2)
                .error(R.drawable.grid_placeholder_2)
                .into(grid, object : Callback {
                    // Both outcomes hide the spinner; after a failed load, the placeholder
                    // drawable stays shown as the error image.
                    override fun onSuccess() {
                        activityCircle.visibility = View.GONE
                    }

                    override fun onError(e: Exception) {
                        activityCircle.visibility = View.GONE
                    }
                })
        }
    }

    @DrawableRes
    private fun getRankImage(position: Int): Int {
        // Positions 0 to 9 map to badges rank1 to rank10, so position 3 shows rank4; any other
        // value returns 0, which setImageResource treats as no image.
        return when(position) {
            0 -> R.drawable.rank1
            1 -> R.drawable.rank2
            2 -> R.drawable.rank3
            3 -> R.drawable.rank4
            4 -> R.drawable.rank5
            5 -> R.drawable.rank6
            6 -> R.drawable.rank7
            7 -> R.drawable.rank8
            8 -> R.drawable.rank9
            9 -> R.drawable.rank10
            else -> 0
        }
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // Always two spans, whatever the spanCount is.
        return 2
    }

    /**
     * No header is ever returned or stored, so setHeader below discards its argument.
     */
    override fun getHeader(): Nothing? {
        return null
    }

    override fun setHeader(headerItem: HeaderItem) {
        // do nothing
    }

    override fun getLayoutRes(): Int {
        return R.layout.vh_featured_grid_ranking_item
    }

    class ViewHolder(view: View, adapter: FlexibleAdapter<*>?) :
        FlexibleViewHolder(view, adapter, true) {

        val grid: ImageView = view.findViewById(R.id.image)
        val rank: ImageView = view.findViewById(R.id.rank)
        val title: TextView = view.findViewById(R.id.title)
        val activityCircle: ProgressBar = view.findViewById(R.id.activity_circle)
    }
}
