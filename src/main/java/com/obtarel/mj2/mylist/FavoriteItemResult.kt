/*
 * Models a favorites entry as a MyListItemResult whose daily-free flag is fixed false and free
 * rental count zero; only hasPrereadable varies.
 */
package com.obtarel.mj2.mylist

import androidx.compose.runtime.Stable

@Stable
data class FavoriteItemResult(
    override val id: Long,
    override val title: String,
    override val thumbnailUrl: String,
    override val isUnread: Boolean,
    override val hasPrereadable: Boolean,
) : MyListItemResult(
    id = id,
    title = title,
    thumbnailUrl = thumbnailUrl,
    isUnread = isUnread,
    isFreeEveryday = false,
    freeRentalCount = 0,
    hasPrereadable = hasPrereadable,
)
