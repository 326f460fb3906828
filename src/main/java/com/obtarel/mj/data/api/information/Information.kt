/*
 * Serializable information entry carrying its id, title, url, read and new-arrival flags, and a
 * Long publishedDate.
 */
package com.obtarel.mj.data.api.information

import kotlinx.serialization.Serializable

@Serializable
data class Information(
    val id: Long,
    val title: String,
    val url: String,
    val hasNewArrivals: Boolean,
    val hasRead: Boolean,
    val publishedDate: Long
)
