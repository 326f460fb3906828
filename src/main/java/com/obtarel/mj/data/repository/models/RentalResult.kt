/*
 * Pairs a rental expiry value with the token issued for that rental.
 */
package com.obtarel.mj.data.repository.models

data class RentalResult(
    val expiredDate: Long,
    val token: String,
)
