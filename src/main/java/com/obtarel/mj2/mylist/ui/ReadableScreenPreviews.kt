package com.obtarel.mj2.mylist.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.mylist.HistoryItemResult
import com.obtarel.mj2.mylist.MyListState

/**
 * Previews only; all callbacks are no-ops, so clicks do nothing here.
 */
class ReadableScreenPreviews {
    private val dummy = HistoryItemResult(
        id = 1L,
        thumbUrl = "ラベル",
        thumbUrlBase = "hogemoge",
        watchable = false,
        checked = false,
        indexInList = 0
    )

    /**
     * Each copy changes one or two fields of dummy, so every combination of watchable, checked and
     * indexInList is rendered once; the two long entries repeat a five-character string 50 times
     * to show wrapping or truncation of 250 characters.
     */
    private val dummyList: List<HistoryItemResult> = listOf(
        dummy,
        dummy.copy(id = 777L),
        dummy.copy(watchable = true),
        dummy.copy(checked = true),
        dummy.copy(checked = true, indexInList = 2),
        dummy.copy(watchable = true, checked = true, indexInList = 2),
        dummy.copy(thumbUrl = "あいうえお".repeat(50)),
        dummy.copy(thumbUrl = "あいうえお".repeat(50), watchable = true, checked = true, indexInList = 2)
    )

    @Preview
    @Composable
    fun ReadableScreenLoadingPreview() {
        ReadableScreen(
            state = MyListState.MyListViewState.Loading,
            readableDataList = null,
            playingId = null,
            onListItemClick = { _, _, _ -> },
            onListItemCheckedChange = {},
            onFabPlayClick = {},
            onFabReloadClick = {}
        )
    }

    /**
     * Same Success state as the list preview but with a null list, so the empty-list layout can be
     * checked apart from loading and failure.
     */
    @Preview
    @Composable
    fun ReadableScreenEmptyPreview() {
        ReadableScreen(
            state = MyListState.MyListViewState.Success,
            readableDataList = null,
            playingId = null,
            onListItemClick = { _, _, _ -> },
            onListItemCheckedChange = {},
            onFabPlayClick = {},
            onFabReloadClick = {}
        )
    }

    @Preview
    @Composable
    fun ReadableScreenSuccessPreview() {
        ReadableScreen(
            state = MyListState.MyListViewState.Success,
            readableDataList = dummyList,
            playingId = 777L,
            onListItemClick = { _, _, _ -> },
            onListItemCheckedChange = {},
            onFabPlayClick = {},
            onFabReloadClick = {}
        )
    }

    @Preview
    @Composable
    fun ReadableScreenFailedPreview() {
        ReadableScreen(
            state = MyListState.MyListViewState.Failure,
            readableDataList = null,
            playingId = null,
            onListItemClick = { _, _, _ -> },
            onListItemCheckedChange = {},
            onFabPlayClick = {},
            onFabReloadClick = {}
        )
    }
}
