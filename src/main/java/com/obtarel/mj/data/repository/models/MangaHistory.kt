/*
 * Per-manga history with optional remaining counts for movie and free rentals.
 */
package com.obtarel.mj.data.repository.models

/**
 *@property lastOpenedDate 最終更新日
 **/
data class MangaHistory(
    val mangaId: Long,
    val lastOpenedDate: Int,
    val movieRentalStatus: MovieRentalStatus?,
    val freeRentalStatus: FreeRentalStatus?
) {
    /**
     * Distinct from the top-level MovieRentalStatus class in this package.
     */
    data class MovieRentalStatus(val movieRentalRemainCount: Int)
    data class FreeRentalStatus(val freeRentalRemainCount: Int)
}
