/*
 * Renders one ranking section as a card with a header and a horizontally scrolling list of its
 * entries. On each bind it turns every section item into a FeaturedRankingMangaItem and installs a
 * new GridAdapter. The adapter receives the logger and the open-episode-list callback given at
 * construction, so taps inside the nested list reach the caller. The ViewHolder looks up the card,
 * header and nested RecyclerView once, and binding only fills them.
 */
package com.obtarel.mj2.home.recommended.griditems

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.mj.R
import com.obtarel.mj.data.repository.models.FeaturedSection
import com.obtarel.mj2.home.recommended.GridAdapter
import com.obtarel.mj2.logs.kpi.KpiLogger
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

data class FeaturedRankingGridItem(private val section: FeaturedSection,
                              private val kpiLogger: KpiLogger,
                              private val openEpisodeList: (mangaId: Long) -> Unit)
    : RecommendedFlexibleItem<FeaturedRankingGridItem.ViewHolder>(), CoroutineScope by MainScope() {

    /**
     * The hash comes straight from the section's modHash, so items built from sections with equal
     * modHash report the same hash.
     */
    override val hash: String = section.modHash

    val sectionId : Long
        get() = section.id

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

        // A null title is shown as empty text, so a recycled holder never keeps the previous
        // section's header.
        holder.header.text = section.title ?: ""
        val gridItems = arrayListOf<FeaturedRankingMangaItem>()
        // A null sectionItems list yields an empty adapter; each entry carries this item's bind
        // position and the whole section.
        section.sectionItems?.forEach {
            gridItems.add(FeaturedRankingMangaItem(position, section, it))
        }
        holder.recyclerView.apply {
            this.adapter = GridAdapter(gridItems, kpiLogger, openEpisodeList)
            layoutManager = SmoothScrollLinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
            // Holders are recycled and rebound, so the spacing decoration is added only while none
            // exists; adding it on every bind would stack its offsets again each time.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    FlexibleItemDecoration(holder.itemView.context)
                        .addItemViewType(R.layout.vh_featured_grid_ranking_item, 4, 0, 0, 8)
                        .withEdge(true)
                )
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.vh_featured_grid_ranking
    }

    class ViewHolder(view: View, adapter: FlexibleAdapter<*>?) :
        FlexibleViewHolder(view, adapter, true) {

        val cardView: CardView = view.findViewById(R.id.cardView)
        val header: TextView = view.findViewById(R.id.header)
        val recyclerView: RecyclerView = view.findViewById(R.id.featuredGridRecyclerView)

        init {
            recyclerView.isFocusable = false
        }
    }
}
