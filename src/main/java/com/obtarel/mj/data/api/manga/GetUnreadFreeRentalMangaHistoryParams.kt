/*
 * Request params for the unread free-rental history list: mjt may be null, while the device and
 * user blocks are required.
 */
package com.obtarel.mj.data.api.manga

import com.obtarel.mj.data.api.models.CommonDeviceInfo
import com.obtarel.mj.data.api.models.CommonUserInfo
import com.obtarel.mj.data.api.models.Params
import kotlinx.serialization.Serializable

@Serializable
data class GetUnreadFreeRentalMangaHistoryParams(
    val mjt: String?,
    val device: CommonDeviceInfo,
    val user: CommonUserInfo
) : Params()
