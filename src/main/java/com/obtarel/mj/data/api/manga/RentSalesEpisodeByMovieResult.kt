/*
 * Serializable result of renting an episode by movie, carrying an expiry value and a token.
 */
package com.obtarel.mj.data.api.manga

import kotlinx.serialization.Serializable

@Serializable
data class RentSalesEpisodeByMovieResult(
    val expiredDate: Long,
    val token: String
)
