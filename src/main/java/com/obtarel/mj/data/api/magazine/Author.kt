/*
 * Serializable magazine author record with a numeric id, a name and a role.
 */
package com.obtarel.mj.data.api.magazine

import kotlinx.serialization.Serializable

@Serializable
data class Author(
    val id: Long,
    val name: String,
    val role: String,
)
