/*
 * Request parameters sent as the JSON-RPC params field, pairing a nullable mjt and updatedFrom
 * with device and user info.
 */
package com.obtarel.mj.data.api.indies

import com.obtarel.mj.data.api.models.CommonDeviceInfo
import com.obtarel.mj.data.api.models.CommonUserInfo
import com.obtarel.mj.data.api.models.Params

import kotlinx.serialization.Serializable

@Serializable
data class IndiesGetFavoriteUpdatesParams(
    val mjt: String?,
    val updatedFrom: Long,
    val device: CommonDeviceInfo,
    val user: CommonUserInfo
) : Params()
