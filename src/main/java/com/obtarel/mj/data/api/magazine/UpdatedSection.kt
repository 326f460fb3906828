/*
 * Serializable section that pairs a type string with its list of UpdatedManga entries.
 */
package com.obtarel.mj.data.api.magazine

import kotlinx.serialization.Serializable

@Serializable
data class UpdatedSection(
    val type: String,
    val mangas: List<UpdatedManga>
)
