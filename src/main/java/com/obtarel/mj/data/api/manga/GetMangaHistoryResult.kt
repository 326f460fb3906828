/*
 * Models a manga history response for kotlinx.serialization, where each entry holds a manga id,
 * last-opened value and optional rental remaining counts.
 */
package com.obtarel.mj.data.api.manga

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetMangaHistoryResult(
    @SerialName("mangaHistory")
    val mangaHistories: List<MangaHistory>
) {
    @Serializable
    data class MangaHistory(
        val mangaId: Long,
        val lastOpenedDate: Int,
        val movieRentalStatus: MovieRentalStatus?,
        val freeRentalStatus: FreeRentalStatus?
    ) {
        /**
         * Either status may be null, so readers must check before using a count.
         */
        @Serializable
        data class MovieRentalStatus(
            val movieRentalRemainCount: Int
        )

        @Serializable
        data class FreeRentalStatus(
            val freeRentalRemainCount: Int
        )
    }
}
