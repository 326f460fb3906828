/*
 * Shared row fields for my-list items; subclasses override these open properties and fix the flags
 * they lack.
 */
package com.obtarel.mj2.mylist

import androidx.compose.runtime.Stable

@Stable
open class MyListItemResult(
    open val id: Long,
    open val title: String,
    open val thumbnailUrl: String,
    open val isUnread: Boolean,
    open val isFreeEveryday: Boolean,
    open val freeRentalCount: Int,
    open val hasPrereadable: Boolean,
)
