/*
 * Groups a manga, its episode list, a favorite flag, Long-keyed early-access flags and a sort
 * order, and works out from the manga whether the series has expired by a given time.
 */
package com.obtarel.mj2.episodelist.summary.state

import com.obtarel.mj.data.repository.models.EpisodeList
import com.obtarel.mj.model.Manga
import java.util.Date

data class EpisodeListData(
    val manga: Manga,
    val episodeList: EpisodeList,
    val isFavorite: Boolean,
    val earlyAccessList: Map<Long, Boolean>,
    val sortOrder: SortOrder
) {
    // Expiry is given in seconds; 0 means the series does not expire
    val seriesExpDateDate: Date?
        get() = manga.seriesExpDate
            .takeIf { it != 0L }
            ?.let {
                // The seconds are scaled to milliseconds for Date, so 1000 becomes 1000000.
                Date(it * 1000L)
            }

    /**
     * This is false when there is no expiry date, and true only when the expiry is strictly before
     * now.
     */
    fun hasExpired(now: Date) = seriesExpDateDate?.before(now) == true
}
