/*
 * Decoded share response. Neither field has a default, so a response missing either one fails
 * decoding.
 */
package com.obtarel.mj.data.api.manga

import kotlinx.serialization.Serializable

@Serializable
data class GetShareContentResult(
    val shareText: String,
    val shareUrl: String,
)
