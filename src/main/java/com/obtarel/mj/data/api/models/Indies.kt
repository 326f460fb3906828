/*
 * Serializable model that maps snake_case JSON keys onto a CoachMark and two integer settings.
 */
package com.obtarel.mj.data.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three properties lack defaults, so each key must be present when decoding.
 */
@Serializable
data class Indies(
    @SerialName("coach_mark") val coachMark: CoachMark,
    @SerialName("pre_read_tutorial_on") val preReadTutorialOn: Int,
    @SerialName("unlock_coin_on") val unlockCoinOn: Int
)
