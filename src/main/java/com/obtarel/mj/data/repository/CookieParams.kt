/*
 * Bundles user and device info into one object that kotlinx.serialization can encode under user
 * and device keys.
 */
package com.obtarel.mj.data.repository

import com.obtarel.mj.data.api.models.CommonDeviceInfo
import com.obtarel.mj.data.api.models.CommonUserInfo
import kotlinx.serialization.Serializable

@Serializable
data class CookieParams(
    val user: CommonUserInfo,
    val device: CommonDeviceInfo
)
