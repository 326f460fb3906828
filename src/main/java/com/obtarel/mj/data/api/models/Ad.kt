/*
 * Decodes ad settings from JSON; no field has a default, so every key must be present.
 */
package com.obtarel.mj.data.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Ad(
    @SerialName("ad_on") val adOn: Int,
    val preroll: Preroll,
    @SerialName("magazine_grid_ad") val magazineGridAd: MagazineGridAd
)
