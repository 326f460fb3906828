/*
 * Describes the shape of a response decoded with kotlinx.serialization: a result holding a list of
 * sales episodes and top-level counters, where each episode nests an Episode description and
 * optional coin, movie and free rental statuses. Episode holds an optional list of Endroll
 * entries, each with a Param and a LinkButtonColor. These are data-only classes with no logic, and
 * decoding walks from the outer result down through the nested types.
 */
package com.obtarel.mj.data.api.manga

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so with default Json settings every key must be present in the
 * input, and the nullable ones also accept a JSON null.
 */
@Serializable
data class GetSalesEpisodesByMangaIdResult(
    val salesEpisodes: List<SalesEpisode>,
    val hash: String,
    val rentalPeriod: Long,
    val movieRentalRemainCount: Int?,
    val freeRentalRemainCount: Int?,
) {
    /**
     * All three rental status fields are nullable, so an episode may carry any combination of
     * them, including none.
     */
    @Serializable
    data class SalesEpisode(
        val id: Long,
        val availableDate: Long,
        val appearDate: Long,
        val expiredDate: Long,
        val publishDate: Long,
        val updatedDate: Long,
        val baseUrl: String,
        val fileNamesJsonUrl: String,
        val imageUpdatedDate: Int?,
        val mask: Int,
        val position: String,
        val pageStart: String,
        val numPages: Int,
        val episode: Episode,
        val coinRentalStatus: CoinRentalStatus?,
        val movieRentalStatus: MovieRentalStatus?,
        val freeRentalStatus: FreeRentalStatus?,
    ) {
        @Serializable
        data class Endroll(
            val position: Int,
            val type: String,
            val imageUrl: String,
            val label: String,
            val action: String,
            val param: Param,
            val linkButtonColor: LinkButtonColor,
            val appearDate: Long,
            val expiredDate: Long,
        ) {
            @Serializable
            data class Param(
                val url: String?,
                @SerialName("open_browser")
                val openBrowser: Int?,
            )

            /**
             * JSON keys are matched by name, so the green, blue, red declaration order does not
             * depend on input order.
             */
            @Serializable
            data class LinkButtonColor(
                val green: Int,
                val blue: Int,
                val red: Int,
            )
        }

        @Serializable
        data class Episode(
            val volume: Float,
            val displayVolume: String?,
            val mangaId: Int,
            val previewImageURL: String,
            val type: String,
            val isRead: Boolean,
            val endrolls: List<Endroll>?,
        )

        /**
         * In each rental status class the started date is required, but the ended and expired
         * dates may be null.
         */
        @Serializable
        data class FreeRentalStatus(
            val freeRentalExpiredDate: Long?,
            val hasRented: Boolean,
            val freeRentalStartedDate: Long,
            val freeRentalEndedDate: Long?,
        )

        @Serializable
        data class CoinRentalStatus(
            val coinPrice: Int,
            val purchasedDate: Long?,
            val coinRentalExpiredDate: Long?,
            val hasRented: Boolean,
            val coinRentalStartedDate: Long,
            val coinRentalEndedDate: Long?,
        )

        @Serializable
        data class MovieRentalStatus(
            val movieRentalExpiredDate: Long?,
            val hasRented: Boolean,
            val movieRentalStartedDate: Long,
            val movieRentalEndedDate: Long?,
        )
    }
}
