/*
 * Serializable pair of nullable rental period and series expiry values.
 */
package com.obtarel.mj.data.api.manga

import kotlinx.serialization.Serializable

@Serializable
data class MangaContent(val rentalPeriod: Int?, val seriesExpiredDate: Long?)
