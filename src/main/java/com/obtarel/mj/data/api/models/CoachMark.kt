/*
 * Holds two integer thresholds, for days and manga count, read from snake_case JSON keys.
 */
package com.obtarel.mj.data.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CoachMark(
    @SerialName("threshold_days") val thresholdDays: Int,
    @SerialName("threshold_manga_count") val thresholdMangaCount: Int
)
