/*
 * Serializable Params payload that pairs the mjt string with shared device and user details.
 */
package com.obtarel.mj.data.api.models

import kotlinx.serialization.Serializable

@Serializable
data class GetAuserStatusParams(
    val mjt: String,
    val device: CommonDeviceInfo,
    val user: CommonUserInfo
) : Params()
