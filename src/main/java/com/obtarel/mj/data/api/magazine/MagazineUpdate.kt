/*
 * Defines a kotlinx.serialization data class holding yyyymmdd, a list of UpdatedSection values,
 * and modHash.
 */
package com.obtarel.mj.data.api.magazine

import kotlinx.serialization.Serializable

@Serializable
data class MagazineUpdate(
    val yyyymmdd: Long,
    val sections: List<UpdatedSection>,
    val modHash: String
)
