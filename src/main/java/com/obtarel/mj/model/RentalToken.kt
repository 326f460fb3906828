package com.obtarel.mj.model

/**
 * The access token of a rented episode, appended to its file URLs. [type] is "free", "movie" or
 * "coin"; [expiredDate] is unix seconds, 0 or less when the server gave none.
 */
data class RentalToken(
    val episodeId: Long,
    val token: String?,
    val type: String,
    val expiredDate: Long,
)
