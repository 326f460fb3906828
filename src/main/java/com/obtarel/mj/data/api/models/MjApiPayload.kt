package com.obtarel.mj.data.api.models

import kotlinx.serialization.Serializable

/**
 * jsonRpc defaults to "2.0"; params must be a Params subtype.
 */
@Serializable
data class MjApiPayload<T : Params>(val jsonRpc: String = "2.0", val method: String, val params: T, val id: String)
