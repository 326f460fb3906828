/*
 * Holds screen state for three lists (readable, history and favorite), each with its own view
 * state, nullable item list and nullable id of the item being removed, plus a readable count and
 * an optional string-resource id for a failure toast.
 */
package com.obtarel.mj2.mylist

import androidx.annotation.StringRes
import kotlinx.collections.immutable.ImmutableList

data class MyListState(
    val readableViewState: MyListViewState = MyListViewState.Init,
    val historyViewState: MyListViewState = MyListViewState.Init,
    val favoriteViewState: MyListViewState = MyListViewState.Init,
    public var readableItems: ImmutableList<MyListItemResult>? = null,
    public var historyItems: ImmutableList<MyListItemResult>? = null,
    public var favoriteItems: ImmutableList<MyListItemResult>? = null,
    public var removingReadableItemId: Long? = null,
    public var removingHistoryItemId: Long? = null,
    public var removingFavoriteItemId: Long? = null,
    val readableCount: Int? = null,
    @StringRes val failureToastMessage: Int? = null
) {
    /**
     * Each of the three view states starts at Init, while every other field defaults to null until
     * a copy sets it.
     */
    enum class MyListViewState {
        Init, Loading, Success, Failure
    }
}
