/*
 * Serializable record of one updated manga; both grid labels and the card grid image URL are
 * nullable.
 */
package com.obtarel.mj.data.api.magazine

import kotlinx.serialization.Serializable

@Serializable
data class UpdatedManga(
    val id: Long,
    val position: Int,
    val gridLabelLeft: Int?,
    val gridLabelRight: Int?,
    val gridImageUrl: String,
    val cardGridImageUrl: String?
)
