/*
 * Decoded result of the updated-information call: magazine update entries plus a modHash string.
 */
package com.obtarel.mj.data.api.magazine

import kotlinx.serialization.Serializable

@Serializable
data class GetMagazineUpdatedInformationResult(
    val magazineUpdates: List<MagazineUpdate>,
    val modHash: String
)
