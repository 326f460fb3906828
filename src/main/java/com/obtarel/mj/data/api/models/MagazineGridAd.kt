/*
 * Serializable model holding one name, read from the magazine_grid_ad_name JSON key.
 */
package com.obtarel.mj.data.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MagazineGridAd(
    @SerialName("magazine_grid_ad_name") val magazineGridAdName: String
)
