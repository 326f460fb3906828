/*
 * Models one decoded magazine section entry: a manga, its appearDate and expireDate values, and
 * optional extras.
 */
package com.obtarel.mj.data.api.magazine

import kotlinx.serialization.Serializable

/**
 * Only manga, appearDate and expireDate must be present when decoding; any other absent field
 * becomes null.
 */
@Serializable
data class SectionItem(
    val id: Long? = null,
    val manga: Manga,
    val hasUnreadFree: Boolean? = null,
    val isAllFreeEpisodes: Boolean? = null,
    val freeEpisodeCount: Int? = null,
    val appearDate: Long,
    val expireDate: Long,
    val thumbnailUrl: String? = null,
    val description: String? = null,
    val backgroundImageUrl: String? = null,
    val numberOfEvidenceBasedForRanking: Long? = null,
)
