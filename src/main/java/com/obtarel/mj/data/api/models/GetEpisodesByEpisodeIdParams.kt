/*
 * Serializable request parameters that extend Params, pairing the mjt string with an integer
 * episode id.
 */
package com.obtarel.mj.data.api.models

import kotlinx.serialization.Serializable

@Serializable
data class GetEpisodesByEpisodeIdParams(val mjt: String, val episodeId: Int) : Params()
