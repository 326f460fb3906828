package com.obtarel.mj.data.api.manga

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable fields here still have no defaults, so kotlinx.serialization requires their keys in the
 * JSON unless the Json instance relaxes that; null is accepted only as an explicit value.
 */
@Serializable
data class GetEpisodeByEpisodeIdResult(
    @SerialName("episode_id")
    val episodeId: Long,
    val volume: Float,
    @SerialName("display_volume")
    val displayVolume: String?,
    @SerialName("downloadable_date")
    val downloadableDate: Long,
    @SerialName("published_date")
    val publishedDate: Long,
    @SerialName("appeared_date")
    val appearedDate: Long,
    @SerialName("expired_date")
    val expiredDate: Long,
    @SerialName("number_of_pages")
    val numberOfPages: Int,
    @SerialName("preview_image_url")
    val previewImageUrl: String?,
    @SerialName("grid_image_url")
    val gridImageUrl: String,
    @SerialName("free_rental_status")
    val freeRentalStatus: FreeRentalStatus?,
    @SerialName("coin_rental_status")
    val coinRentalStatus: CoinRentalStatus?,
    @SerialName("movie_rental_status")
    val movieRentalStatus: MovieRentalStatus?
) {

    @Serializable
    class Endroll(
        val position: Int,
        val type: String,
        val imageUrl: String,
        val label: String,
        val action: String,
        val param: Param,
        val linkButtonColor: String,
        val appearDate: Long,
        val expiredDate: Long
    ) {

        @Serializable
        data class Param(
            @SerialName("manga_id")
            val mangaId: Long?,
            @SerialName("comic_id")
            val comicId: Long?,
            @SerialName("category_id")
            val categoryId: Long?,
            @SerialName("feature_id")
            val featureId: Long?,
            val url: String?,
            @SerialName("open_browser")
            val openBrowser: Int?,
            @SerialName("content_id")
            val contentId: Long?
        )
    }

    /**
     * Same fields as the outer class but matched by camelCase keys, and previewImageUrl is
     * non-null here.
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
