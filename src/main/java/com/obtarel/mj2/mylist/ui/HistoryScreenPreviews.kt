/*
 * Compose previews that render HistoryScreen in the loading, failure and success states, with
 * every callback a no-op so only layout is exercised.
 */
package com.obtarel.mj2.mylist.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.mylist.HistoryItemResult
import com.obtarel.mj2.mylist.MyListState

class HistoryScreenPreviews {

  private val dummy = HistoryItemResult(1, "ラベル", "hogemoge", false, false, 0)
  /**
   * Rows differ in the two boolean flags and the last number, and two rows use a 250-character
   * label (five characters repeated 50 times) to test long text.
   */
  private val dummyList = arrayOf(
    dummy,
    HistoryItemResult(777, "ラベル", "hogemoge", false, false, 0),
    HistoryItemResult(1, "ラベル", "hogemoge", true, false, 0),
    HistoryItemResult(1, "ラベル", "hogemoge", false, true, 0),
    HistoryItemResult(1, "ラベル", "hogemoge", false, true, 2),
    HistoryItemResult(1, "ラベル", "hogemoge", true, true, 2),
    HistoryItemResult(1, "あいうえお".repeat(50), "hogemoge", false, false, 0),
    HistoryItemResult(1, "あいうえお".repeat(50), "hogemoge", true, true, 2),
  ).asList()

  @Preview
  @Composable
  fun HistoryScreenEmptyPreview() {
    // Success state with a null list and null third argument, so this preview shows the empty
    // case.
    HistoryScreen(
      MyListState.MyListViewState.Success,
      null,
      null,
      { _, _, _ -> },
      {},
      {},
      {})
  }

  @Preview
  @Composable
  fun HistoryScreenLoadingPreview() {
    HistoryScreen(
      MyListState.MyListViewState.Loading,
      null,
      null,
      { _, _, _ -> },
      {},
      {},
      {})
  }

  @Preview
  @Composable
  fun HistoryScreenFailedPreview() {
    HistoryScreen(
      MyListState.MyListViewState.Failure,
      null,
      null,
      { _, _, _ -> },
      {},
      {},
      {})
  }

  @Preview
  @Composable
  fun HistoryScreenSuccessPreview() {
    HistoryScreen(
      MyListState.MyListViewState.Success,
      dummyList,
      777,
      { _, _, _ -> },
      {},
      {},
      {})
  }
}
