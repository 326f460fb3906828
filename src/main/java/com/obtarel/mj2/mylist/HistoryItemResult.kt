/*
 * Models a history entry as a MyListItemResult that takes the daily-free flag and free rental
 * count from the caller but fixes hasPrereadable to false.
 */
package com.obtarel.mj2.mylist

import androidx.compose.runtime.Stable

@Stable
data class HistoryItemResult(
    override val id: Long,
    override val title: String,
    override val thumbnailUrl: String,
    override val isUnread: Boolean,
    override val isFreeEveryday: Boolean,
    override val freeRentalCount: Int,
) : MyListItemResult(
    id = id,
    title = title,
    thumbnailUrl = thumbnailUrl,
    isUnread = isUnread,
    isFreeEveryday = isFreeEveryday,
    freeRentalCount = freeRentalCount,
    hasPrereadable = false,
)
