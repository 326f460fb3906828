/*
 * Serializable result pairing a nullable lastNotifyDate with a required sections list.
 */
package com.obtarel.mj.data.api.magazine

import kotlinx.serialization.Serializable

@Serializable
data class GetMagazineFeaturesResult (
    val lastNotifyDate: Long?,
    val sections: List<Section>
)
