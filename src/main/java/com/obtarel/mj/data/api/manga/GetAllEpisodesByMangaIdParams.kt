/*
 * Serializable Params subtype pairing a manga id with device and user info.
 */
package com.obtarel.mj.data.api.manga

import com.obtarel.mj.data.api.models.CommonDeviceInfo
import com.obtarel.mj.data.api.models.CommonUserInfo
import com.obtarel.mj.data.api.models.Params
import kotlinx.serialization.Serializable

/**
 * Only mjt may be null; no field has a default, so every one must be passed.
 */
@Serializable
data class GetAllEpisodesByMangaIdParams(
    val mjt: String?,
    val mangaId: Long,
    val device: CommonDeviceInfo,
    val user: CommonUserInfo
) : Params()
