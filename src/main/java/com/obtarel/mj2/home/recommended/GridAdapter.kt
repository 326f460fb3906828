/*
 * Shows recommended grid items through FlexibleAdapter and handles their taps itself. A tap on one
 * of three featured item kinds sends a TapItem KPI log with the section, manga and item ids. It
 * then opens that manga's episode list through the callback. Taps on other item kinds are consumed
 * with no further action.
 */
package com.obtarel.mj2.home.recommended

import android.view.View
import com.obtarel.mj2.home.recommended.griditems.FeaturedMangaItem
import com.obtarel.mj2.home.recommended.griditems.FeaturedRankingMangaItem
import com.obtarel.mj2.home.recommended.griditems.FeaturedRectangleGridItem
import com.obtarel.mj2.home.recommended.griditems.RecommendedFlexibleItem
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.logs.kpi.logs.FeaturedTop
import eu.davidea.flexibleadapter.FlexibleAdapter

class GridAdapter(
    items: List<RecommendedFlexibleItem<*>> = emptyList(),
    val kpiLogger: KpiLogger,
    val openEpisodeList :(mangaId :Long) -> Unit,
    stableIds: Boolean = true
) : FlexibleAdapter<RecommendedFlexibleItem<*>>(
    items,
    null,
    stableIds
),FlexibleAdapter.OnItemClickListener {

    init {
        // Registers this adapter as FlexibleAdapter's item click listener, so clicks reach
        // onItemClick below.
        mItemClickListener = this
    }

    /**
     * onItemClick looks up tapped positions in this list.
     */
    var items: List<RecommendedFlexibleItem<*>> = items

    override fun onItemClick(view: View?, position: Int): Boolean {
        val item = items[position]
        // The three featured kinds are handled the same way, and -1 marks a kind that has no manga
        // to open.
        val mangaId = when (item) {
            is FeaturedMangaItem -> {
                val mangaId = item.mangaId
                kpiLogger.send(
                    FeaturedTop.TapItem(
                        sectionId = item.sectionId,
                        mangaId = mangaId,
                        itemId = item.itemId
                    )
                )
                mangaId
            }
            is FeaturedRectangleGridItem ->{
                val mangaId = item.mangaId
                kpiLogger.send(
                    FeaturedTop.TapItem(
                        sectionId = item.sectionId,
                        mangaId = mangaId,
                        itemId = item.itemId
                    )
                )
                mangaId
            }
            is FeaturedRankingMangaItem ->{
                val mangaId = item.mangaId
                kpiLogger.send(
                    FeaturedTop.TapItem(
                        sectionId = item.sectionId,
                        mangaId = mangaId,
                        itemId = item.itemId
                    )
                )
                mangaId
            }
            else -> -1L
        }
        if (mangaId != -1L){
            openEpisodeList(mangaId)
        }
        // Returning true reports the click as handled for every position, including ignored item
        // kinds.
        return true
    }

}
