/*
 * Serializable movie rental timestamps; only the start date is non-null.
 */
package com.obtarel.mj.data.api.manga

import kotlinx.serialization.Serializable

@Serializable
data class MovieRentalStatus(
    val movieRentalExpiredDate: Long?,
    val movieRentalStartedDate: Long,
    val movieRentalEndedDate: Long?
)
