/*
 * Serializable response giving the remaining free rental count, reset date, token and manga id.
 */
package com.obtarel.mj.data.api.manga

import kotlinx.serialization.Serializable

@Serializable
data class GetUserFreeRentalStatusResult(
    val freeRentalResetDate: Long,
    val freeRentalRemainCount:Int,
    val freeRentalToken: String,
    val mangaId: Long,
)
