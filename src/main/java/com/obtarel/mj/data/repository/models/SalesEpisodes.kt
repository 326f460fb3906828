/*
 * Immutable model holding episode entries, a hash, a rental period and nullable remaining rental
 * counts.
 */
package com.obtarel.mj.data.repository.models

data class SalesEpisodes(
    val salesEpisodes: List<Content>,
    val hash: String,
    val rentalPeriod: Long,
    val movieRentalRemainCount: Int?,
    val freeRentalRemainCount: Int?,
) {
    /**
     * One episode entry; any of its three statuses may be null.
     */
    data class Content(
        val id: Long,
        val freeRentalStatus: FreeRentalStatus?,
        val movieRentalStatus: MovieRentalStatus?,
        val coinRentalStatus: CoinRentalStatus?,
    )
}
