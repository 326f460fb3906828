/*
 * Holds the request parameters for the updated-information call: device and user info, which are
 * sent as the params of the JSON-RPC payload.
 */
package com.obtarel.mj.data.api.magazine

import com.obtarel.mj.data.api.models.CommonDeviceInfo
import com.obtarel.mj.data.api.models.CommonUserInfo
import com.obtarel.mj.data.api.models.Params
import kotlinx.serialization.Serializable

@Serializable
data class GetMagazineUpdatedInformationParams(
    val device: CommonDeviceInfo,
    val user: CommonUserInfo,
) : Params()
