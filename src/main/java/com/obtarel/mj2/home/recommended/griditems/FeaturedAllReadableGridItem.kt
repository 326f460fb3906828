/*
 * Shows one featured section as a card holding a three-column grid of its items. createViewHolder
 * sets up the inner grid once per holder, and bindViewHolder fills the header and swaps in a fresh
 * GridAdapter built from the section's items. The card is hidden whenever the section has no
 * items.
 */
package com.obtarel.mj2.home.recommended.griditems

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.mj.R
import com.obtarel.mj.data.repository.models.FeaturedSection
import com.obtarel.mj.db.MjDb
import com.obtarel.mj2.home.recommended.GridAdapter
import com.obtarel.mj2.logs.kpi.KpiLogger
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.common.SmoothScrollGridLayoutManager
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

data class FeaturedAllReadableGridItem(
        private val section: FeaturedSection,
        private val db: MjDb,
        private val kpiLogger: KpiLogger,
        private val openEpisodeList: (Long) -> Unit
) : RecommendedFlexibleItem<FeaturedAllReadableGridItem.ViewHolder>() {

    /**
     * Read once from the section when this item is built, so it does not follow later changes to
     * what the section reports.
     */
    override val hash: String = section.modHash

    override fun getLayoutRes() = R.layout.vh_featured_grid_all_readable_item

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?): ViewHolder {
        return ViewHolder(view, adapter)
                .apply {
                    // An empty section hides the whole card
                    if (section.sectionItems.isEmpty()) {
                        // The holder may later be reused for another section, so bindViewHolder
                        // sets the card's visibility again on every bind.
                        cardView.visibility = View.GONE
                    }
                        // This setup runs even for an empty section, and only when the holder is
                        // created, so the decoration is added once per holder rather than on every
                        // bind.
                        recyclerView.apply {
                            isFocusable = false
                            layoutManager = SmoothScrollGridLayoutManager(itemView.context, 3)
                            // The spacing applies only to inner item views of the
                            // vh_featured_grid_item layout type, and withEdge(true) also spaces
                            // the grid's outer edges.
                            addItemDecoration(FlexibleItemDecoration(itemView.context)
                                    .addItemViewType(R.layout.vh_featured_grid_item,
                                            8,
                                            0,
                                            8,
                                            8)
                                    .withEdge(true))
                        }
                }
    }

    override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
            holder: ViewHolder?,
            position: Int,
            payloads: List<Any?>?
    ) {
        if (holder == null) {
            return
        }
        // Visibility is written before the early return, so a card left visible by an earlier
        // section is hidden when this section is empty.
        holder.cardView.visibility = if (section.sectionItems.isEmpty()) View.GONE else View.VISIBLE
        if (section.sectionItems.isEmpty()) {
            return
        }
        val items = section.sectionItems
        with(holder) {
            header.text = section.title ?: ""
            // Each item is wrapped together with its section, and the click callback is passed
            // through; every bind replaces the previous adapter with a new one.
            recyclerView.adapter = GridAdapter(items.map { FeaturedMangaItem(section, it) }, kpiLogger, openEpisodeList)
        }
    }

    class ViewHolder(view: View, adapter: FlexibleAdapter<*>?)
        : FlexibleViewHolder(view, adapter, true) {

        val cardView: CardView = view.findViewById(R.id.cardView)
        val header: TextView = view.findViewById(R.id.header)
        val recyclerView: RecyclerView = view.findViewById(R.id.featuredGridRecyclerView)
    }

    /**
     * Read live from the section on each access.
     */
    val sectionId: Long get() = section.id
}
