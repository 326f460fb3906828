package com.obtarel.mj.data.api.magazine

import kotlinx.serialization.Serializable

/**
 * The series shown by a featured section item.
 */
@Serializable
data class Manga(
    val id: Long,
    val title: String,
    val authors: List<Author>,
    val isOriginal: Boolean = false,
    val thumbnailUrl: String? = null,
    val cardGridImageUrl: String? = null,
)
