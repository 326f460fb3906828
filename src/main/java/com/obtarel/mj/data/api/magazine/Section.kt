/*
 * Holds one section's data as a serializable value: id, priority, appear and expire timestamps,
 * type, optional title, items and modHash.
 */
package com.obtarel.mj.data.api.magazine

import kotlinx.serialization.Serializable

/**
 * When decoding, only title may be absent, since it alone has a default; any other missing field
 * fails.
 */
@Serializable
data class Section (
    val id: Long,
    val priority: Int,
    val appearDate: Long,
    val expireDate: Long,
    val type: String,
    val title: String? = null,
    val items: List<SectionItem>,
    val modHash: String
)
