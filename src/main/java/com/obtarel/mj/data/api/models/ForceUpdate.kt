/*
 * Serializable model with a mandatory integer and an optional url that defaults to null.
 */
package com.obtarel.mj.data.api.models

import kotlinx.serialization.Serializable

@Serializable
data class ForceUpdate(
    val required: Int,
    val url: String? = null,
)
