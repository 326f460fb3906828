/*
 * Serializable response that holds a Long expiredDate and a token string.
 */
package com.obtarel.mj.data.api.manga

import kotlinx.serialization.Serializable

@Serializable
data class RentSalesEpisodeByCoinResult(
    val expiredDate: Long,
    val token: String
)
