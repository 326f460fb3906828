/*
 * Serializable Params subtype pairing a single episode id with device and user info.
 */
package com.obtarel.mj.data.api.manga

import com.obtarel.mj.data.api.models.CommonDeviceInfo
import com.obtarel.mj.data.api.models.CommonUserInfo
import com.obtarel.mj.data.api.models.Params
import kotlinx.serialization.Serializable

/**
 * Only mjt may be null; all four fields are required, since none defaults.
 */
@Serializable
data class GetEpisodeByEpisodeIdParams(
    val mjt: String?,
    val episodeId: Long,
    val device: CommonDeviceInfo,
    val user: CommonUserInfo
) : Params()
