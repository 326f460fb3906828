/*
 * Serializable nested error detail; code and message have no defaults, so JSON lacking either
 * fails to decode.
 */
package com.obtarel.mj.data.api.models

import kotlinx.serialization.Serializable

@Serializable
internal data class MjApiResponseErrorData(
    val code: Int,
    val message: String
)
