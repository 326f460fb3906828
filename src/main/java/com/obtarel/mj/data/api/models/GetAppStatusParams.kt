/*
 * Serializable Params payload that pairs locale, OS and a Long time value with shared device and
 * user details.
 */
package com.obtarel.mj.data.api.models

import kotlinx.serialization.Serializable

@Serializable
data class GetAppStatusParams(
    val locale: String,
    val os: String,
    val time: Long,
    val device: CommonDeviceInfo,
    val user: CommonUserInfo
) : Params()
