/*
 * Holds one manga's details, episodes, authors and comics as decoded from serialized data, with
 * nullable fields for counts, reading progress and store link that may be null.
 */
package com.obtarel.mj.data.api.manga

import kotlinx.serialization.Serializable

/**
 * No property has a default, so a default Json decoder rejects input missing any key, and Author,
 * MangaContent, Episode and Comics must be serializable too.
 */
@Serializable
data class GetAllEpisodesByMangaIdResult(
    val id: Long,
    val title: String,
    val freeRentalRemainCount: Int?,
    val movieRentalRemainCount: Int?,
    val coverImageUrl: String,
    val description: String,
    val authors: List<Author>,
    val mangaContent: MangaContent,
    val episodes: List<Episode>,
    val hash: String,
    val totalEpisodeCount: Int,
    val lastReadEpisodeVolume: Float,
    val lastReadEpisodeId: Long?,
    val storeUrl: String?,
    val comics: List<Comics>,
    val gridImageUrl: String
)
