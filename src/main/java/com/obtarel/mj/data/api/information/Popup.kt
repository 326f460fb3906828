/*
 * Serializable model holding a single popup title, read from JSON.
 */
package com.obtarel.mj.data.api.information

import kotlinx.serialization.Serializable

@Serializable
data class Popup(
    val title: String,
)
