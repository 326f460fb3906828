/*
 * Renders ReadableScreen in Compose previews for four cases: loading, success with no items,
 * success with sample items where one is being removed, and failure. Every preview passes no-op
 * callbacks, so the previews show layout only. The sample items are all copies of one base item.
 */
package com.obtarel.mj2.mylist.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.mylist.HistoryItemResult
import com.obtarel.mj2.mylist.MyListState

class ReadableScreenPreviews {
    /**
     * Base item that every list entry copies: read, not free every day, no free rentals, id 1.
     */
    private val dummy = HistoryItemResult(
        id = 1L,
        title = "ラベル",
        thumbnailUrl = "hogemoge",
        isUnread = false,
        isFreeEveryday = false,
        freeRentalCount = 0
    )

    /**
     * Each copy changes one or two fields of dummy, so every combination of isUnread,
     * isFreeEveryday and freeRentalCount is rendered once; the two long entries repeat a
     * five-character string 50 times to show wrapping or truncation of 250 characters.
     */
    private val dummyList: List<HistoryItemResult> = listOf(
        dummy,
        dummy.copy(id = 777L),
        dummy.copy(isUnread = true),
        dummy.copy(isFreeEveryday = true),
        dummy.copy(isFreeEveryday = true, freeRentalCount = 2),
        dummy.copy(isUnread = true, isFreeEveryday = true, freeRentalCount = 2),
        dummy.copy(title = "あいうえお".repeat(50)),
        dummy.copy(title = "あいうえお".repeat(50), isUnread = true, isFreeEveryday = true, freeRentalCount = 2)
    )

    @Preview
    @Composable
    fun ReadableScreenLoadingPreview() {
        // The loading case passes null items and no removing id, so only the state drives what is
        // drawn.
        ReadableScreen(
            state = MyListState.MyListViewState.Loading,
            items = null,
            removingItemId = null,
            onClickItem = { _, _, _ -> },
            onClickDelete = {},
            onClickEmptyButton = {},
            onClickRetry = {}
        )
    }

    @Preview
    @Composable
    fun ReadableScreenEmptyPreview() {
        // Success with null items shows what ReadableScreen draws when there is nothing to list.
        ReadableScreen(
            state = MyListState.MyListViewState.Success,
            items = null,
            removingItemId = null,
            onClickItem = { _, _, _ -> },
            onClickDelete = {},
            onClickEmptyButton = {},
            onClickRetry = {}
        )
    }

    @Preview
    @Composable
    fun ReadableScreenSuccessPreview() {
        // Only the second entry has id 777 and every other entry keeps id 1, so exactly one row
        // matches removingItemId.
        ReadableScreen(
            state = MyListState.MyListViewState.Success,
            items = dummyList,
            removingItemId = 777L,
            onClickItem = { _, _, _ -> },
            onClickDelete = {},
            onClickEmptyButton = {},
            onClickRetry = {}
        )
    }

    @Preview
    @Composable
    fun ReadableScreenFailedPreview() {
        // Failure also passes null items; onClickRetry does nothing here, so the retry button can
        // be seen but not used.
        ReadableScreen(
            state = MyListState.MyListViewState.Failure,
            items = null,
            removingItemId = null,
            onClickItem = { _, _, _ -> },
            onClickDelete = {},
            onClickEmptyButton = {},
            onClickRetry = {}
        )
    }
}
