/*
 * Serializable request parameters, a Params subtype, that name one manga id and carry an optional
 * limit.
 */
package com.obtarel.mj.data.api.manga

import com.obtarel.mj.data.api.models.CommonDeviceInfo
import com.obtarel.mj.data.api.models.CommonUserInfo
import com.obtarel.mj.data.api.models.Params
import kotlinx.serialization.Serializable

/**
 * No property has a default, so callers must pass every value, including a null mjt or limit.
 */
@Serializable
data class GetEpisodesByMangaIdParams(
    val mjt: String?,
    val mangaId: Long,
    val limit: Int?,
    val device: CommonDeviceInfo,
    val user: CommonUserInfo
) : Params()
