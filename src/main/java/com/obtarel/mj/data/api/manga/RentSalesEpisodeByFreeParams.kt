/*
 * Request body for renting an episode with a free-rental token, serialized by kotlinx as a Params
 * subtype.
 */
package com.obtarel.mj.data.api.manga

import com.obtarel.mj.data.api.models.CommonDeviceInfo
import com.obtarel.mj.data.api.models.CommonUserInfo
import com.obtarel.mj.data.api.models.Params
import kotlinx.serialization.Serializable

/**
 * Only mjt may be null.
 */
@Serializable
data class RentSalesEpisodeByFreeParams(
    val mjt: String?,
    val episodeId: Long,
    val freeRentalToken: String,
    val device: CommonDeviceInfo,
    val user: CommonUserInfo
) : Params()
