/*
 * Serializable response with an optional Popup and a required newArrivalsCount.
 */
package com.obtarel.mj.data.api.information

import kotlinx.serialization.Serializable

@Serializable
data class GetInformationPopupResult(
    val popup: Popup?,
    val newArrivalsCount: Int,
)
