/*
 * Bundles a nullable mjt value with device and user info into one Params subclass that
 * kotlinx.serialization can encode.
 */
package com.obtarel.mj.data.api.magazine

import com.obtarel.mj.data.api.models.CommonDeviceInfo
import com.obtarel.mj.data.api.models.CommonUserInfo
import com.obtarel.mj.data.api.models.Params
import kotlinx.serialization.Serializable

@Serializable
data class GetMagazineFeaturesParams (
    val mjt: String ?,
    val device: CommonDeviceInfo,
    val user: CommonUserInfo ,
): Params()
