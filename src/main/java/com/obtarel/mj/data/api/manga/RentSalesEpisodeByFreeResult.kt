/*
 * Serializable rental reply carrying the expiry value and a token.
 */
package com.obtarel.mj.data.api.manga

import kotlinx.serialization.Serializable

@Serializable
data class RentSalesEpisodeByFreeResult(
    val expiredDate: Long,
    val token: String
)
