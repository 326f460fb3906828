/*
 * Holds a serializable rental status: reset date, remaining rental count, rental token and manga
 * id.
 */
package com.obtarel.mj.data.api.manga

import kotlinx.serialization.Serializable

@Serializable
data class GetUserMovieRentalStatusResult(
    val movieRentalResetDate: Long,
    val movieRentalRemainCount: Int,
    val movieRentalToken: String,
    val mangaId: Long
)
