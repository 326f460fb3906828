/*
 * Models one episode record as an immutable value that kotlinx.serialization can encode and
 * decode, combining Long date fields, nullable rental statuses and URL strings.
 */
package com.obtarel.mj.data.api.manga

import kotlinx.serialization.Serializable

/**
 * No property has a default, so by default decoding needs every key present; the nullable
 * properties accept an explicit null.
 */
@Serializable
data class Episode(
    val episodeId: Long,
    val downloadableDate: Long,
    val appearedDate: Long,
    val expiredDate: Long,
    val publishedDate: Long,
    val updatedDate: Long,
    val mask: Int,
    val numberOfPages: Int,
    val movieRentalStatus: MovieRentalStatus?,
    val freeRentalStatus: FreeRentalStatus?,
    val coinRentalStatus: CoinRentalStatus?,
    val hash: String,
    val volume: Float,
    val displayVolume: String?,
    val imageUpdatedDate: Long?,
    val isRead: Boolean,
    val previewImageUrl: String,
    val fileNamesJsonUrl: String?,
    val baseUrl: String,
    val comicId: Long?
)
