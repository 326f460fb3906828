/*
 * The decoded result, whose has_update field arrives as an integer rather than a boolean.
 */
package com.obtarel.mj.data.api.indies

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IndiesGetFavoriteUpdatesResult(
    @SerialName("has_update") val hasUpdate: Int
)
