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
            viewState = MyListViewState.Success,
            favoriteItemResults = null,
            selectedId = null,
            onSelect = { _, _, _ -> },
            sendFavoriteDone = {},
            postKpi = {}
        )
    }

    @Preview
    @Composable
    fun FavoriteScreenFailedPreview() {
        FavoriteScreen(
            viewState = MyListViewState.Failure,
            favoriteItemResults = null,
            selectedId = null,
            onSelect = { _, _, _ -> },
            sendFavoriteDone = {},
            postKpi = {}
        )
    }

    @Preview
    @Composable
    fun FavoriteScreenLoadingPreview() {
        FavoriteScreen(
            viewState = MyListViewState.Loading,
            favoriteItemResults = null,
            selectedId = null,
            onSelect = { _, _, _ -> },
            sendFavoriteDone = {},
            postKpi = {}
        )
    }

    @Preview
    @Composable
    fun FavoriteScreenSuccessPreview() {
        // selectedId 777 matches the second entry's id, so this preview shows a selected row next
        // to rows whose own isSelected flag differs.
        FavoriteScreen(
            viewState = MyListViewState.Success,
            favoriteItemResults = dummyList,
            selectedId = 777L,
            onSelect = { _, _, _ -> },
            sendFavoriteDone = {},
            postKpi = {}
        )
    }

    private val dummy = FavoriteItemResult(
        id = 1,
        label = "ラベル",
        trackingId = "hogemoge",
        isSelected = false,
        isEnabled = false
    )

    /**
     * Inside with(dummy) each bare copy(...) copies dummy, so the entries are one-field variants:
     * id 777, selected, enabled, both, long label, and long label with both flags.
     */
    private val dummyList = with(dummy) {
        listOf(
            dummy,
            copy(id = 777),
            copy(isSelected = true),
            copy(isEnabled = true),
            copy(isSelected = true, isEnabled = true),
            copy(label = LONG_LABEL),
            copy(label = LONG_LABEL, isSelected = true, isEnabled = true)
        )
    }

    companion object {
        /**
         * Five characters repeated 50 times gives a 250-character label, long enough to show how
         * the row wraps or truncates.
         */
        private val LONG_LABEL = "あいうえお".repeat(50)
    }
}
