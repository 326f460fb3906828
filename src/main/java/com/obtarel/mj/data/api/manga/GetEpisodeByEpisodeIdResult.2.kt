package com.obtarel.mj.data.api.manga

import kotlinx.serialization.Serializable

/**
 * With default Json settings every key must be present, since no property has a default; nullable
 * ones only accept an explicit null.
 */
@Serializable
data class GetEpisodeByEpisodeIdResult(
        val episodeId: Long,
        val downloadableDate: Long,
        val gridImageUrl: String,
        val appearedDate: Long,
        val expiredDate: Long,
        val publishedDate: Long,
        val updatedDate: Long,
        val mask: Int,
        val numberOfPages: Int,
        val pageStartForLandscape: String,
        val movieRentalStatus: MovieRentalStatus?,
        val freeRentalStatus: FreeRentalStatus?,
        val coinRentalStatus: CoinRentalStatus?,
        val volume: Float,
        val displayVolume: String?,
        val isLatestEpisode: Boolean?,
        val imageUpdatedDate: Long?,
        val isRead: Boolean,
        val previewImageUrl: String?,
        val fileNamesJsonUrl: String?,
        val baseUrl: String,
        val endrolls: List<String>?,
        val nextEpisode: EpisodeHead?,
        val prevEpisode: EpisodeHead?,
        private val manga: Manga
) {

    /**
     * Read access to manga, which stays part of the serialized form despite being private.
     */
    fun getManga() = manga
}
