package com.obtarel.mj.data.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * jsonRpc defaults to "2.0" and goes out under the JSON-RPC 2.0 key "jsonrpc"; params must be a
 * Params subtype.
 */
@Serializable
data class MjApiPayload<T : Params>(@SerialName("jsonrpc") val jsonRpc: String = "2.0", val method: String, val params: T, val id: String)
