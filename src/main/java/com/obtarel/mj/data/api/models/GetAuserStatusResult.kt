/*
 * Serializable result carrying two integer coin counts, normal and bonus.
 */
package com.obtarel.mj.data.api.models

import kotlinx.serialization.Serializable

@Serializable
data class GetAuserStatusResult(
    val normalCoin: Int,
    val bonusCoin: Int,
)
