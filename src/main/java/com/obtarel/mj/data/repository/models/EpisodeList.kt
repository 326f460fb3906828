/*
 * Plain model of one series and its episodes, with a few derived values.
 * nextAvailableUnreadEpisode keeps episodes that are unread, above lastReadEpisodeVolume and not
 * before their availableDate, then takes the lowest volume. With last read 3.0 and unread episodes
 * 4.0 (available) and 5.0 (not yet), it returns 4.0; with nothing left it returns null.
 * rentalExpireDate picks the first expiry, in free, movie, coin order, that is not earlier than
 * now's second. At now 5,000 s with free at 4,000 and movie at 9,000, it returns the Date at
 * 9,000,000 ms.
 */
package com.obtarel.mj.data.repository.models

import java.util.Date

/**
 * A series with its episodes, as the episode list screens show it.
 */
data class EpisodeList(
    val id: Long,
    val title: String,
    val coverImageUrl: String,
    val description: String,
    val authors: List<Author>,
    val mangaContent: MangaContent,
    val freeRentalRemainCount: Int?,
    val movieRentalRemainCount: Int?,
    val totalEpisodeCount: Int,
    val lastReadEpisodeVolume: Float,
    val lastReadEpisodeId: Long?,
    val episodes: List<Episode>,
    val storeUrl: String?,
    val gridImageUrl: String,
) {
    /** A free rental ticket is left for today. */
    val canRentFree: Boolean
        get() = (freeRentalRemainCount ?: 0) > 0

    /** A rental by watching a movie is left for today. */
    val canRentMovie: Boolean
        get() = (movieRentalRemainCount ?: 0) > 0

    /**
     * The unread episode with the lowest volume after the last one read, among those already
     * available at [now]; null when there is none.
     */
    fun nextAvailableUnreadEpisode(now: Date): Episode? =
        episodes
            .filter { !it.isRead && it.volume > lastReadEpisodeVolume && !now.before(it.availableDate) }
            .minByOrNull { it.volume }

    data class Author(val id: Long, val name: String, val role: String)

    data class MangaContent(val rentalPeriod: Int?, val seriesExpiredDate: Date?)

    /**
     * Most dates are Date objects. The rental statuses' expiries, however, are whole epoch seconds
     * to rentalExpireDate, and an expiry equal to the current second still counts as not passed.
     */
    data class Episode(
        val episodeId: Long,
        val volume: Float,
        val displayVolume: String,
        val isRead: Boolean,
        val previewImageUrl: String,
        val expiredDate: Date,
        val publishedDate: Date,
        val availableDate: Date,
        val numberOfPages: Int,
        val updatedDate: Date,
        val mask: Int,
        val baseUrl: String,
        val fileNamesJsonUrl: String,
        val appearedDate: Date,
        val imageUpdatedDate: Long?,
        val freeRentalStatus: FreeRentalStatus?,
        val movieRentalStatus: MovieRentalStatus?,
        val coinRentalStatus: CoinRentalStatus?,
        val comic: Comic?,
    ) {
        /**
         * The first rental expiry, free then movie then coin, that has not passed at [now] (the
         * same rule as [ViewerEpisode.rentalExpireDate]); null when the episode is not rented.
         */
        fun rentalExpireDate(now: Date): Date? =
            listOfNotNull(
                freeRentalStatus?.freeRentalExpiredDate,
                movieRentalStatus?.movieRentalExpiredDate,
                coinRentalStatus?.coinRentalExpiredDate
            ).firstOrNull { now.time / 1000 <= it }
                ?.let { Date(it * 1000) }

        data class Comic(val id: Long, val volume: Int, val thumbnailUrl: String, val storeUrl: String)
    }
}
