/*
 * Serializable model holding one variant group as string keys mapped to raw JSON elements.
 */
package com.obtarel.mj.data.api.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class CommonVariantGroup(
    val variantGroup: Map<String, JsonElement>,
)
