package com.obtarel.mj.data.api.manga

import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx.serialization by default rejects a payload missing any
 * key; nullable properties accept an explicit null, but a missing key still fails decoding.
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
    val endrolls: List<Endroll>?,
    val nextEpisode: EpisodeHead?,
    val prevEpisode: EpisodeHead?,
    val manga: Manga,
) {
}
