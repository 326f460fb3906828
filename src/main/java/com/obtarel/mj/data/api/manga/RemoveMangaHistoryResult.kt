/*
 * Serializable reply whose only field is a success flag.
 */
package com.obtarel.mj.data.api.manga

import kotlinx.serialization.Serializable

@Serializable
data class RemoveMangaHistoryResult(
    val success: Boolean
)
