/*
 * Holds one information entry with its link, read and new-arrival flags, and publication date.
 */
package com.obtarel.mj.data.repository.models

import java.util.Date

data class Information(
    val id: Long,
    val title: String,
    val url: String,
    val hasNewArrivals: Boolean,
    val hasRead: Boolean,
    val publishedDate: Date,
)
