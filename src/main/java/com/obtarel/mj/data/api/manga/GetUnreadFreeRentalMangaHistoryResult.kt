/*
 * Decodes the history list. Each entry's freeRentalStatus defaults to null, so an entry without it
 * still decodes, while mangaId and lastOpenedDate must be present.
 */
package com.obtarel.mj.data.api.manga

import kotlinx.serialization.Serializable

/**
 * Series read before whose free rental tickets are not used up.
 */
@Serializable
data class GetUnreadFreeRentalMangaHistoryResult(
    val unreadFreeRentalMangaHistories: List<UnreadFreeRentalMangaHistory>
) {
    @Serializable
    data class UnreadFreeRentalMangaHistory(
        val mangaId: Long,
        val lastOpenedDate: Long,
        val freeRentalStatus: FreeRentalStatus? = null
    ) {
        @Serializable
        data class FreeRentalStatus(
            val freeRentalRemainCount: Int
        )
    }
}
