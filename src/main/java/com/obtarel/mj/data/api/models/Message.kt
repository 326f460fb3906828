/*
 * Holds a title and body pair that kotlinx.serialization can encode and decode.
 */
package com.obtarel.mj.data.api.models

import kotlinx.serialization.Serializable

@Serializable
data class Message(val title: String, val body: String)
