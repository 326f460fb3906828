/*
 * Data model for one manga together with its episode list, comics and last-read position, decoded
 * through kotlinx.serialization.
 */
package com.obtarel.mj.data.api.manga

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so every field, including each nullable one, must appear in the
 * decoded input.
 */
@Serializable
data class GetEpisodesByMangaIdResult(
    val id: Long,
    val title: String,
    val freeRentalRemainCount: Int?,
    val movieRentalRemainCount: Int?,
    val coverImageUrl: String?,
    val description: String?,
    val authors: List<Author>?,
    val mangaContent: MangaContent,
    val episodes: List<Episode>,
    val hash: String,
    val totalEpisodeCount: Int,
    val lastReadEpisodeVolume: Float,
    val lastReadEpisodeId: Long?,
    val storeUrl: String?,
    val comics: List<Comics>,
    val gridImageUrl: String,
)
