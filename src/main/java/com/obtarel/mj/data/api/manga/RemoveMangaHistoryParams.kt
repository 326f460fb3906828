/*
 * Serializable request payload that names one manga by its id, along with device info, user info
 * and an mjt value that may be null.
 */
package com.obtarel.mj.data.api.manga

import com.obtarel.mj.data.api.models.CommonDeviceInfo
import com.obtarel.mj.data.api.models.CommonUserInfo
import com.obtarel.mj.data.api.models.Params
import kotlinx.serialization.Serializable

/**
 * Extends Params, so it can be passed wherever a Params is expected.
 */
@Serializable
data class RemoveMangaHistoryParams(
    val mjt: String?,
    val mangaId: Long,
    val device: CommonDeviceInfo,
    val user: CommonUserInfo,
) : Params()
