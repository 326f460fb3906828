package com.obtarel.mj2.mylist.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.mylist.FavoriteItemResult
import com.obtarel.mj2.mylist.MyListState.MyListViewState

class FavoriteScreenPreviews {

    @Preview
    @Composable
    fun FavoriteScreenEmptyPreview() {
        // A null result list with Success shows the empty case, unlike Failure and Loading below.
        FavoriteScreen(
            state = MyListViewState.Success,
            list = null,
            removingId = null,
            onClickItem = { _, _, _ -> },
            onClickDelete = {},
            onClickRetry = {}
        )
    }

    @Preview
    @Composable
    fun FavoriteScreenFailedPreview() {
        FavoriteScreen(
            state = MyListViewState.Failure,
            list = null,
            removingId = null,
            onClickItem = { _, _, _ -> },
            onClickDelete = {},
            onClickRetry = {}
        )
    }

    @Preview
    @Composable
    fun FavoriteScreenLoadingPreview() {
        FavoriteScreen(
            state = MyListViewState.Loading,
            list = null,
            removingId = null,
            onClickItem = { _, _, _ -> },
            onClickDelete = {},
            onClickRetry = {}
        )
    }

    @Preview
    @Composable
    fun FavoriteScreenSuccessPreview() {
        // removingId 777 matches the second entry's id, so this preview shows that row as being
        // removed next to rows whose own isUnread flag differs.
        FavoriteScreen(
            state = MyListViewState.Success,
            list = dummyList,
            removingId = 777L,
            onClickItem = { _, _, _ -> },
            onClickDelete = {},
            onClickRetry = {}
        )
    }

    private val dummy = FavoriteItemResult(
        id = 1,
        title = "ラベル",
        thumbnailUrl = "hogemoge",
        isUnread = false,
        hasPrereadable = false
    )

    /**
     * Inside with(dummy) each bare copy(...) copies dummy, so the entries are one-field variants:
     * id 777, unread, pre-readable, both, long title, and long title with both flags.
     */
    private val dummyList = with(dummy) {
        listOf(
            dummy,
            copy(id = 777),
            copy(isUnread = true),
            copy(hasPrereadable = true),
            copy(isUnread = true, hasPrereadable = true),
            copy(title = LONG_LABEL),
            copy(title = LONG_LABEL, isUnread = true, hasPrereadable = true)
        )
    }

    companion object {
        /**
         * Five characters repeated 50 times gives a 250-character title, long enough to show how
         * the row wraps or truncates.
         */
        private val LONG_LABEL = "あいうえお".repeat(50)
    }
}
