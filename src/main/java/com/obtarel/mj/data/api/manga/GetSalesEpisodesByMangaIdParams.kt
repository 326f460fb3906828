/*
 * Carries a manga id, an optional mjt, and device and user info as one kotlinx-serializable Params
 * value.
 */
package com.obtarel.mj.data.api.manga

import com.obtarel.mj.data.api.models.CommonDeviceInfo
import com.obtarel.mj.data.api.models.CommonUserInfo
import com.obtarel.mj.data.api.models.Params
import kotlinx.serialization.Serializable

/**
 * The mjt field is nullable but has no default, so every caller must still pass it, even if only
 * as null.
 */
@Serializable
data class GetSalesEpisodesByMangaIdParams(
    val mjt: String?,
    val mangaId: Long,
    val device: CommonDeviceInfo,
    val user: CommonUserInfo,
) : Params()
