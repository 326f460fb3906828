package com.obtarel.mj.data.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * unlock_coin_on picks the coin variant of the unlock page.
 */
@Serializable
data class Unlock(
    @SerialName("unlock_coin_on") val unlockCoinOn: Int
)
