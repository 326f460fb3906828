/*
 * Serializable Params subclass pairing a nullable mjt with common device and user info.
 */
package com.obtarel.mj.data.api.information

import com.obtarel.mj.data.api.models.CommonDeviceInfo
import com.obtarel.mj.data.api.models.CommonUserInfo
import com.obtarel.mj.data.api.models.Params
import kotlinx.serialization.Serializable

/**
 * Data class: generated equals and copy span all three fields.
 */
@Serializable
data class GetInformationPopupParams(
    val mjt: String?,
    val device: CommonDeviceInfo,
    val user: CommonUserInfo,
): Params()
