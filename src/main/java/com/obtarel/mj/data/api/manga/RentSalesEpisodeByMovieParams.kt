/*
 * Serializable request parameters for renting an episode by movie, sending the episode id and
 * rental token with device and user info.
 */
package com.obtarel.mj.data.api.manga

import com.obtarel.mj.data.api.models.CommonDeviceInfo
import com.obtarel.mj.data.api.models.CommonUserInfo
import com.obtarel.mj.data.api.models.Params
import kotlinx.serialization.Serializable

/**
 * Only mjt may be null; every other field must be supplied when the object is built.
 */
@Serializable
data class RentSalesEpisodeByMovieParams(
    val mjt: String?,
    val episodeId: Long,
    val movieRentalToken: String,
    val device: CommonDeviceInfo,
    val user: CommonUserInfo
) :
    Params()
