/*
 * Serializable comic volume record holding an id, volume number, store URL and thumbnail URL.
 */
package com.obtarel.mj.data.api.manga

import kotlinx.serialization.Serializable

@Serializable
data class Comics(
    val id: Long,
    val volume: Int,
    val storeUrl: String,
    val thumbnailUrl: String
)
