/*
 * Request parameters for checking the free rental status of a single episode, serialized with
 * kotlinx.serialization.
 */
package com.obtarel.mj.data.api.manga

import com.obtarel.mj.data.api.models.CommonDeviceInfo
import com.obtarel.mj.data.api.models.CommonUserInfo
import com.obtarel.mj.data.api.models.Params
import kotlinx.serialization.Serializable

/**
 * Only mjt is nullable; the other fields are required.
 */
@Serializable
data class GetUserFreeRentalStatusParams(
    val mjt: String?,
    val episodeId: Long,
    val device: CommonDeviceInfo,
    val user: CommonUserInfo
) : Params()
