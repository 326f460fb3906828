/*
 * Immutable record of a manga's last-opened time and its optional free-rental status.
 */
package com.obtarel.mj.data.repository.models

data class UnreadFreeRentalMangaHistory(
    val mangaId: Long,
    val lastOpenedDate: Long,
    val freeRentalStatus: FreeRentalStatus?,
) {
    data class FreeRentalStatus(
        val freeRentalRemainCount: Int,
    )
}
