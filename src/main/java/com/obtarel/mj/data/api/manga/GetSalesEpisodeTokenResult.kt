/*
 * Serializable response carrying the issued token and its rentalType string.
 */
package com.obtarel.mj.data.api.manga

import kotlinx.serialization.Serializable

@Serializable
data class GetSalesEpisodeTokenResult(
    val token: String,
    val rentalType: String
)
