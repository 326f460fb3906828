/*
 * Serializable Params subtype that carries only mjt and the device and user info, with no manga
 * id.
 */
package com.obtarel.mj.data.api.manga

import com.obtarel.mj.data.api.models.CommonDeviceInfo
import com.obtarel.mj.data.api.models.CommonUserInfo
import com.obtarel.mj.data.api.models.Params
import kotlinx.serialization.Serializable

@Serializable
data class GetMangaHistoryParams(
    val mjt: String?,
    val device: CommonDeviceInfo,
    val user: CommonUserInfo
) : Params()
