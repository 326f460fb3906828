/*
 * Serializable result holding published information entries plus the accompanying modHash string.
 */
package com.obtarel.mj.data.api.information

import kotlinx.serialization.Serializable

@Serializable
data class GetPublishedInformationResult(
    val informations: List<Information>,
    val modHash: String
)
