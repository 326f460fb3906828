/*
 * Serializable error carrying a required code and message, plus optional nested detail data.
 */
package com.obtarel.mj.data.api.models

import kotlinx.serialization.Serializable

@Serializable
internal data class MjApiResponseError(
    val code: Int,
    val message: String,
    val data: MjApiResponseErrorData? = null
)
