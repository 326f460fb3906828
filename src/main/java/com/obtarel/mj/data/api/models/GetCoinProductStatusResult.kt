/*
 * Serializable result with a single flag telling whether a coin sale exists.
 */
package com.obtarel.mj.data.api.models

import kotlinx.serialization.Serializable

@Serializable
data class GetCoinProductStatusResult(
    val hasCoinSale: Boolean,
)
