/*
 * Builds a three-page swipeable view whose pages show the readable, history and favorite lists
 * from one MyListState. A single pager state drives both the tab row and the pager, so swiping and
 * tab selection stay in step. Every click, delete, empty and retry action is passed straight
 * through to the caller's callbacks.
 */
package com.obtarel.mj2.mylist.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.obtarel.mj2.mylist.MyListState

@Composable
fun MyListContent(
  initialPage: Int,
  state: MyListState,
  onReadableClick: (Int, Long, String) -> Unit,
  onHistoryClick: (Int, Long, String) -> Unit,
  onFavoriteClick: (Int, Long, String) -> Unit,
  onReadableRemove: (Long) -> Unit,
  onHistoryRemove: (Long) -> Unit,
  onFavoriteRemove: (Long) -> Unit,
  onClearAll: () -> Unit,
  onReadableClear: () -> Unit,
  onHistoryClear: () -> Unit,
  onFavoriteClear: () -> Unit,
  onPageSelected: (Int) -> Unit
) {
  // The fixed count of 3 matches the when branches 0 to 2, which have no else, so any extra page
  // would render blank.
  val pagerState = rememberPagerState(
    initialPage = initialPage,
    pageCount = { 3 }
  )

  // Keyed on currentPage, so the effect fires once with the initial page on first composition and
  // again each time the current page changes.
  LaunchedEffect(pagerState.currentPage) {
    onPageSelected(pagerState.currentPage)
  }

  // The Scaffold padding is applied to the pager so page content sits below the tab row.
  Scaffold(
    topBar = {
      MyListTabRow(
        pagerState = pagerState,
        readableCount = state.readableCount
      )
    }
  ) { padding ->
    HorizontalPager(
      state = pagerState,
      modifier = Modifier.padding(padding)
    ) { page ->
      when (page) {
        // The empty-state button calls onClearAll, while retry calls onReadableClear.
        0 -> ReadableScreen(
          state = state.readableViewState,
          items = state.readableItems,
          removingItemId = state.removingReadableItemId,
          onClickItem = onReadableClick,
          onClickDelete = onReadableRemove,
          onClickEmptyButton = onClearAll,
          onClickRetry = onReadableClear
        )
        // The empty button calls the same onClearAll as the readable page.
        1 -> com.obtarel.mj2.mylist.ui.HistoryScreen(
          state = state.historyViewState,
          list = state.historyItems,
          removingItemId = state.removingHistoryItemId,
          onClickItem = onHistoryClick,
          onClickDelete = onHistoryRemove,
          onClickEmpty = onClearAll,
          onRetry = onHistoryClear
        )
        // The favorites page is given no empty-button callback.
        2 -> com.obtarel.mj2.mylist.ui.FavoriteScreen(
          state = state.favoriteViewState,
          list = state.favoriteItems,
          removingId = state.removingFavoriteItemId,
          onClickItem = onFavoriteClick,
          onClickDelete = onFavoriteRemove,
          onClickRetry = onFavoriteClear
        )
      }
    }
  }
}

@Preview
@Composable
fun MyListContentPreview() {
  // Arguments left out here take the defaults declared by MyListState.
  val state = MyListState(
    readableViewState = MyListState.MyListViewState.Init,
    historyViewState = MyListState.MyListViewState.Init,
    favoriteViewState = MyListState.MyListViewState.Init,
    readableCount = 3
  )

  // initialPage 1 opens on the history page, and every callback does nothing.
  MyListContent(
    initialPage = 1,
    state = state,
    onReadableClick = { _, _, _ -> },
    onHistoryClick = { _, _, _ -> },
    onFavoriteClick = { _, _, _ -> },
    onReadableRemove = {},
    onHistoryRemove = {},
    onFavoriteRemove = {},
    onClearAll = {},
    onReadableClear = {},
    onHistoryClear = {},
    onFavoriteClear = {},
    onPageSelected = {}
  )
}
