/*
 * Serializable user info whose locale falls back to "ja" when decoded input omits it.
 */
package com.obtarel.mj.data.api.models

import kotlinx.serialization.Serializable

@Serializable
data class CommonUserInfo(
    val locale: String = "ja",
)
