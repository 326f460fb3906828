/*
 * Serializable model that maps the JSON field preroll_ad_on to an integer property.
 */
package com.obtarel.mj.data.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Preroll(
    @SerialName("preroll_ad_on")
    val prerollAdOn: Int
)
