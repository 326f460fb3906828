/*
 * Bundles an episode id, a nullable mjt string, and device and user info into one
 * kotlinx-serializable Params subclass.
 */
package com.obtarel.mj.data.api.manga

import com.obtarel.mj.data.api.models.CommonDeviceInfo
import com.obtarel.mj.data.api.models.CommonUserInfo
import com.obtarel.mj.data.api.models.Params
import kotlinx.serialization.Serializable

@Serializable
data class GetUserMovieRentalStatusParams(
    val mjt: String?,
    val episodeId: Long,
    val device: CommonDeviceInfo,
    val user: CommonUserInfo
) : Params()
