/*
 * Rental reset date, remaining rental count and rental token for an episode.
 */
package com.obtarel.mj.data.repository.models

import java.util.Date

data class EpisodeRentalStatus(
    val rentalResetDate: Date,
    val rentalRemainCount: Int,
    val rentalToken: String
)
