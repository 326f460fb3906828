/*
 * Serializable free-rental dates: the start date is always present, while the expiry and end dates
 * may be null.
 */
package com.obtarel.mj.data.api.manga

import kotlinx.serialization.Serializable

@Serializable
data class FreeRentalStatus(
    val freeRentalExpiredDate: Long?,
    val freeRentalStartedDate: Long,
    val freeRentalEndedDate: Long?
)
