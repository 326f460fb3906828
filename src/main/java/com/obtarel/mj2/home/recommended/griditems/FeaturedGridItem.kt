/*
 * Shows one featured section as a header row above a horizontal nested list with one
 * FeaturedMangaItem per section item. Each bind builds a new GridAdapter and layout manager for
 * the nested list, and that adapter receives kpiLogger and openEpisodeList. The section's type
 * string picks the styling: "readMore" adds a ribbon to the header, and "newArrivals" or
 * "pickupCardGrid" switch the card, header and arrow to primary-coloured styling. Because holders
 * are recycled, every style is set on each bind, and item decorations are added only while the
 * nested list has none.
 */
package com.obtarel.mj2.home.recommended.griditems

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.mj.App
import com.obtarel.mj.R
import com.obtarel.mj.data.repository.models.FeaturedSection
import com.obtarel.mj.db.MjDb
import com.obtarel.mj2.home.recommended.GridAdapter
import com.obtarel.mj2.logs.kpi.KpiLogger
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * As a data class, equality covers all five constructor values, including the two lambdas, so
 * items built with different lambda instances never compare equal.
 */
data class FeaturedGridItem(
    private val section: FeaturedSection,
    private val db: MjDb,
    private val kpiLogger: KpiLogger,
    private val openEpisodeList: (Long) -> Unit,
    private val openFeaturedSection: (Long) -> Unit
) : RecommendedFlexibleItem<FeaturedGridItem.ViewHolder>(), CoroutineScope by MainScope() {

    override val hash: String = section.modHash
    val sectionId: Long get() = section.id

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
        // applicationContext is cast to App to read debugSettings; a null settings object or a
        // flag that is not true gives the plain title, while the flag gives, for example, "Ranking
        // (id=12)" for title "Ranking" and id 12.
        holder.header.text = with (holder.itemView.context.applicationContext as App) {
            if (debugSettings?.showDebugInfo == true) {
                "${section.title} (id=${section.id})"
            } else {
                // A null title shows as an empty header rather than the text "null".
                section.title ?:  ""
            }
        }

        // The else branch clears the ribbon so a recycled holder that last showed a "readMore"
        // section does not keep it.
        if (section.type == "readMore") {
            holder.header.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ribbon_read_more, 0, 0, 0)
        } else {
            holder.header.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        }
        holder.header.setOnClickListener {
            openFeaturedSection(section.id)
        }
        // Resets the header to white with dark text on every bind; the primary-coloured section
        // types override this further down, after the nested items are built.
        holder.header.setBackgroundColor(ContextCompat.getColor(holder.header.context, android.R.color.white))
        holder.header.setTextColor(ContextCompat.getColor(holder.header.context, R.color.black333))
        if (section.type == "newArrivals" || section.type == "pickupCardGrid") {
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(holder.cardView.context, R.color.colorPrimary))
            holder.moreButton.setImageResource(R.drawable.ic_arrow_forward_white)
        } else {
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(holder.cardView.context, android.R.color.white))
            holder.moreButton.setImageResource(R.drawable.ic_arrow_forward)
        }

        val items: MutableList<RecommendedFlexibleItem<*>> = mutableListOf()
        // A null sectionItems list leaves the nested list empty instead of failing.
        section.sectionItems?.forEach {
            val item = FeaturedMangaItem(section, it)
            items.add(item)
        }
        if (section.type == "newArrivals" || section.type == "pickupCardGrid") {
            holder.header.setBackgroundColor(ContextCompat.getColor(holder.header.context, R.color.colorPrimary))
            holder.header.setTextColor(ContextCompat.getColor(holder.header.context, android.R.color.white))
        }
        // A fresh adapter per bind keeps the nested list in step with this section's items when
        // the holder is reused for another section.
        holder.recyclerView.adapter = GridAdapter(items, kpiLogger, openEpisodeList)
        holder.recyclerView.layoutManager = SmoothScrollLinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
        // The check stops a recycled holder from stacking extra spacing on each rebind. Offsets
        // are registered for both item layouts because FeaturedMangaItem picks either one by
        // section type.
        if (holder.recyclerView.itemDecorationCount == 0) {
            holder.recyclerView.addItemDecoration(FlexibleItemDecoration(holder.itemView.context)
                .addItemViewType(R.layout.vh_featured_grid_item, 4, 0, 0, 8)
                .withEdge(true))
            holder.recyclerView.addItemDecoration(
                FlexibleItemDecoration(holder.itemView.context)
                    .addItemViewType(R.layout.vh_featured_new_arrival_grid_item, 4, 0, 0, 8)
                    .withEdge(true)
            )
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.vh_featured_grid
    }

    class ViewHolder(view: View, adapter: FlexibleAdapter<*>?) : FlexibleViewHolder(view, adapter, true) {
        val cardView: CardView = view.findViewById(R.id.cardView)
        val header: TextView = view.findViewById(R.id.header)
        val recyclerView: RecyclerView = view.findViewById(R.id.featuredGridRecyclerView)
        val moreButton: ImageView = view.findViewById(R.id.moreButton)

        init {
            // Keeps the nested list from taking focus itself.
            recyclerView.isFocusable = false
        }

    }
}
