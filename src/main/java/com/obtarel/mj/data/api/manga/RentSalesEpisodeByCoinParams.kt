/*
 * Serializable request payload, typed as Params, that carries an episode id, the coin price that
 * was shown, a nullable mjt, and common device and user info.
 */
package com.obtarel.mj.data.api.manga

import com.obtarel.mj.data.api.models.CommonDeviceInfo
import com.obtarel.mj.data.api.models.CommonUserInfo
import com.obtarel.mj.data.api.models.Params
import kotlinx.serialization.Serializable

@Serializable
data class RentSalesEpisodeByCoinParams(
    val mjt: String?,
    val episodeId: Long,
    val showedCoinPrice: Int,
    val device: CommonDeviceInfo,
    val user: CommonUserInfo
) : Params()
