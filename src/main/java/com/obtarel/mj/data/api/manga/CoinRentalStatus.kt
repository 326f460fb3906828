/*
 * Holds a coin price and rental timestamps, where every date except the start date is nullable.
 */
package com.obtarel.mj.data.api.manga

import kotlinx.serialization.Serializable

@Serializable
data class CoinRentalStatus(
    val coinPrice: Int,
    val purchasedDate: Long?,
    val coinRentalExpiredDate: Long?,
    val coinRentalStartedDate: Long,
    val coinRentalEndedDate: Long?
)
