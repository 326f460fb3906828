/*
 * Decoded count. The field has no default, so a response without it fails decoding.
 */
package com.obtarel.mj.data.api.manga

import kotlinx.serialization.Serializable

@Serializable
data class GetUnreadFreeRentalMangaHistoryCountResult(
    val unreadFreeRentalMangaHistoryCount: Int
)
