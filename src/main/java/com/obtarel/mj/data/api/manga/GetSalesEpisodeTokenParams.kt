/*
 * Serializable Params subclass carrying the request for a sales episode token.
 */
package com.obtarel.mj.data.api.manga

import com.obtarel.mj.data.api.models.CommonDeviceInfo
import com.obtarel.mj.data.api.models.CommonUserInfo
import com.obtarel.mj.data.api.models.Params
import kotlinx.serialization.Serializable

/**
 * Only mjt may be null; every other field is required.
 */
@Serializable
data class GetSalesEpisodeTokenParams(
    val mjt: String?,
    val episodeId: Long,
    val device: CommonDeviceInfo,
    val user: CommonUserInfo,
) : Params()
