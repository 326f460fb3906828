/*
 * Models an episode as opened in a viewer: its dates, page data, rental states, neighbouring
 * episodes and parent manga, all Parcelable so they can travel in Android bundles. Most nested
 * types only hold values. The rentalExpireDate methods pick which rental expiry applies right now.
 * The canDisplay methods decide whether an end-roll item is visible, comparing timestamps in
 * seconds and treating -1 as no bound.
 */
package com.obtarel.mj.data.repository.models

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class ViewerEpisode(
    val episodeId: Long,
    val availableDate: Date,
    val gridImageUrl: String,
    val appearedDate: Date,
    val expiredDate: Date,
    val publishedDate: Date,
    val updatedDate: Date,
    val mask: Int,
    val numberOfPages: Int,
    val pageStartForLandscape: String,
    val movieRentalStatus: MovieRentalStatus?,
    val freeRentalStatus: FreeRentalStatus?,
    val coinRentalStatus: CoinRentalStatus?,
    val volume: Float,
    val displayVolume: String?,
    val isLatestEpisode: Boolean?,
    val imageUpdatedDate: Date?,
    val isRead: Boolean,
    val previewImageUrl: String?,
    val fileNamesJsonUrl: String?,
    val baseUrl: String,
    val endrolls: List<Endroll>?,
    val nextEpisode: EpisodeHead?,
    val prevEpisode: EpisodeHead?,
    val manga: Manga
) : Parcelable {
    /**
     * Checks free, then movie, then coin rental, and returns the first expiry (seconds, turned
     * into milliseconds for Date) that is not yet past. This is the first in that order, not the
     * earliest. Example: now 1000 s, free 900, movie 2000 gives Date(2000000). An expiry equal to
     * the current second still counts. Returns null if every status is null or past.
     */
    fun rentalExpireDate(now: Date): Date? {
        return listOfNotNull(
            freeRentalStatus?.freeRentalExpiredDate?.toLong(),
            movieRentalStatus?.movieRentalExpiredDate?.toLong(),
            coinRentalStatus?.coinRentalExpiredDate?.toLong()
        ).firstOrNull { now.time / 1000 <= it }
            ?.let { Date(it * 1000) }
    }

    /**
     * Episode-level end-roll item; unlike the manga-level one, its link button colour is kept as a
     * raw string.
     */
    @Parcelize
    data class Endroll(
        val position: Int,
        val type: String,
        val imageUrl: String,
        val label: String,
        val action: String,
        val param: Param,
        val linkButtonColor: String,
        val appearDate: Long,
        val expiredDate: Long
    ) : Parcelable {
        fun canDisplay(now: Date): Boolean {
            // Seconds are compared, so now.time is divided by 1000. Example: at now 500 s,
            // appearDate 600 hides the item, and expiredDate 500 still shows it because the check
            // is strict. A -1 on either field disables that bound.
            val isNotYetAppeared = appearDate != -1L && appearDate > now.time / 1000
            val isAlreadyExpired = expiredDate != -1L && now.time / 1000 > expiredDate
            return !isNotYetAppeared && !isAlreadyExpired
        }

        @Parcelize
        data class Param(
            val mangaId: Long?,
            val comicId: Long?,
            val categoryId: Long?,
            val featureId: Long?,
            val url: String?,
            val openBrowser: Int?,
            val contentId: Long?
        ) : Parcelable
    }

    /**
     * Summary of an adjacent episode; its rentalExpireDate uses the same free, movie, coin order
     * and the same inclusive expiry check as the outer class.
     */
    @Parcelize
    data class EpisodeHead(
        val episodeId: Long,
        val volume: Float,
        val displayVolume: String?,
        val availableDate: Date,
        val publishedDate: Date,
        val appearedDate: Date,
        val expiredDate: Date,
        val numberOfPages: Int,
        val previewImageUrl: String,
        val gridImageUrl: String,
        val freeRentalStatus: FreeRentalStatus?,
        val coinRentalStatus: CoinRentalStatus?,
        val movieRentalStatus: MovieRentalStatus?
    ) : Parcelable {
        fun rentalExpireDate(now: Date): Date? {
            return listOfNotNull(
                freeRentalStatus?.freeRentalExpiredDate?.toLong(),
                movieRentalStatus?.movieRentalExpiredDate?.toLong(),
                coinRentalStatus?.coinRentalExpiredDate?.toLong()
            ).firstOrNull { now.time / 1000 <= it }
                ?.let { Date(it * 1000) }
        }
    }

    @Parcelize
    data class Manga(
        val id: Long,
        val updatedDate: Date,
        val title: String,
        val authors: List<com.obtarel.mj.data.api.manga.Author>,
        val searchKeyword: String,
        val serialType: Int,
        val endrolls: List<Endroll>?,
        val gridRibbon: Int?,
        val description: String?,
        val coverUrl: String?,
        val thumbnailUrl: String,
        val endReadingAd: Boolean,
        val seriesExpiredDate: Date?,
        val gridImageUrl: String,
        val preReadEpisodeId: Long?
    ) : Parcelable {
        /**
         * Same visibility rule as the episode-level Endroll, but the button colour is a structured
         * LinkButtonColor.
         */
        @Parcelize
        data class Endroll(
            val position: Int,
            val type: String,
            val imageUrl: String,
            val label: String,
            val action: String,
            val param: Param,
            val linkButtonColor: LinkButtonColor,
            val appearDate: Long,
            val expiredDate: Long
        ) : Parcelable {
            fun canDisplay(now: Date): Boolean {
                val isNotYetAppeared = appearDate != -1L && appearDate > now.time / 1000
                val isAlreadyExpired = expiredDate != -1L && now.time / 1000 > expiredDate
                return !isNotYetAppeared && !isAlreadyExpired
            }

            @Parcelize
            data class Param(
                val mangaId: Long?,
                val comicId: Long?,
                val categoryId: Long?,
                val featureId: Long?,
                val url: String?,
                val openBrowser: Int?,
                val contentId: Long?
            ) : Parcelable

            /**
             * Components are declared green, blue, red, so positional constructor calls must
             * follow that order rather than the usual RGB order.
             */
            @Parcelize
            data class LinkButtonColor(val green: Int, val blue: Int, val red: Int) : Parcelable
        }
    }
}
