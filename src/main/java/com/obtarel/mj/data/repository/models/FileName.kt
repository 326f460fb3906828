/*
 * Serializable holder that maps the JSON key filename onto imageUrl.
 */
package com.obtarel.mj.data.repository.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FileName(@SerialName(value = "filename") val imageUrl: String)
