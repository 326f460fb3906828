/*
 * Serializable Params subtype that bundles an mjt string with device and user info.
 */
package com.obtarel.mj.data.api.models

import kotlinx.serialization.Serializable

@Serializable
data class GetCoinProductStatusParams(
    val mjt: String,
    val device: CommonDeviceInfo,
    val user: CommonUserInfo,
) : Params()
