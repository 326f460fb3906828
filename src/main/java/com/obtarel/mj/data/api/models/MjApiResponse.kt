/*
 * Generic serializable response envelope; error and result both default to null, so JSON missing
 * either key still decodes.
 */
package com.obtarel.mj.data.api.models

import kotlinx.serialization.Serializable

@Serializable
internal data class MjApiResponse<T>(
    val error: MjApiResponseError? = null,
    val result: T? = null
)
