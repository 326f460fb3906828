package com.obtarel.mj.data.api.manga

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails if any non-nullable field is absent from the
 * payload.
 */
@Serializable
class GetEpisodeByEpisodeIdResult(
    val episodeId: Long,
    val downloadableDate: Long,
    val gridImageUrl: String,
    val appearedDate: Long,
    val expiredDate: Long,
    val publishedDate: Long,
    val numberOfPages: Int,
    val movieRentalStatus: MovieRentalStatus?,
    val freeRentalStatus: FreeRentalStatus?,
    val coinRentalStatus: CoinRentalStatus?,
    val volume: Float,
    val displayVolume: String?,
    val previewImageUrl: String?
) {

    /**
     * Unlike the outer class, previewImageUrl here is non-null, so a head whose preview URL is
     * null or missing fails to decode.
     */
    @Serializable
    data class EpisodeHead(
        val episodeId: Long,
        val volume: Float,
        val displayVolume: String?,
        val downloadableDate: Long,
        val publishedDate: Long,
        val appearedDate: Long,
        val expiredDate: Long,
        val numberOfPages: Int,
        val previewImageUrl: String,
        val gridImageUrl: String,
        val freeRentalStatus: FreeRentalStatus?,
        val coinRentalStatus: CoinRentalStatus?,
        val movieRentalStatus: MovieRentalStatus?
    )

}
