/*
 * Serializable Params subclass carrying a nullable mjt plus common device and user info.
 */
package com.obtarel.mj.data.api.information

import com.obtarel.mj.data.api.models.CommonDeviceInfo
import com.obtarel.mj.data.api.models.CommonUserInfo
import com.obtarel.mj.data.api.models.Params
import kotlinx.serialization.Serializable

/**
 * Plain class, unlike GetInformationPopupParams, so no generated copy or componentN.
 */
@Serializable
class GetPublishedInformationParams(
    val mjt: String?,
    val device: CommonDeviceInfo,
    val user: CommonUserInfo,
) : Params()
