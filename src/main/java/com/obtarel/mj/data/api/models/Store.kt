package com.obtarel.mj.data.api.models

import kotlinx.serialization.Serializable

/**
 * store_on is 1 when the store tab is open.
 */
@Serializable
data class Store(
    val store_on: Int
)
