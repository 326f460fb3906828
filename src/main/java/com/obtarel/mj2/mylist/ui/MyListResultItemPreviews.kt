/*
 * Renders MyListItem in a fixed set of states for the Compose preview pane. Each preview wraps the
 * item in MjTheme and a Box with the grayscale01 background. Each one passes either a
 * HistoryItemResult or a FavoriteItemResult built from literal values. The navigation callbacks
 * are empty lambdas, so nothing is shared between previews beyond the dummy field, nothing is
 * mutated, and the previews can render in any order.
 */
package com.obtarel.mj2.mylist.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.mylist.FavoriteItemResult
import com.obtarel.mj2.mylist.HistoryItemResult
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTheme

/**
 * [MyListItem]のプレビュー
 */
internal class MyListResultItemPreviews {
    /**
     * Shared by the default and removing previews, so editing it changes both. Both Boolean
     * arguments are false and the trailing Int is 0, which makes it the baseline that the other
     * results vary from.
     */
    private val historyDummy = HistoryItemResult(1, "ラベル", "hogemoge", false, false, 0)
    private val favoriteDummy = FavoriteItemResult(1, "ラベル", "hogemoge", false, false)

    @Composable
    @Preview
    fun MyListResultPreview() {
        MjTheme {
            // The Box paints grayscale01 behind MyListItem, so any transparent areas of the item
            // show the same backdrop in every preview.
            Box(Modifier.background(MjColors.grayscale01)) {
                // The empty lambdas only satisfy the required callback parameters, so tapping the
                // item in an interactive preview does nothing.
                MyListItem(
                    result = historyDummy,
                    isRemoving = false,
                    onNavigateToIssue = {},
                    onNavigateToRemove = {},
                )
            }
        }
    }

    @Composable
    @Preview
    fun MyListResultUnreadPreview() {

        // Differs from historyDummy only in the fourth argument, which is true here.
        val result = HistoryItemResult(1, "ラベル", "hogemoge", true, false, 0)

        MjTheme {
            Box(Modifier.background(MjColors.grayscale01)) {
                MyListItem(
                    result = result,
                    isRemoving = false,
                    onNavigateToIssue = {},
                    onNavigateToRemove = {},
                    )
            }
        }
    }

    @Composable
    @Preview
    fun MyListResultRemovingPreview() {
        MjTheme {
            Box(Modifier.background(MjColors.grayscale01)) {
                MyListItem(
                    result = historyDummy,
                    isRemoving = true,
                    onNavigateToIssue = {},
                    onNavigateToRemove = {},
                )
            }
        }
    }

    @Composable
    @Preview
    fun MyListResultUnreadAndHasPrereadablePreview() {

        // FavoriteItemResult takes five arguments, one fewer than HistoryItemResult because it has
        // no trailing Int. Here both Boolean arguments are true.
        val result = FavoriteItemResult(1, "ラベル", "hogemoge", true, true)

        MjTheme {
            Box(Modifier.background(MjColors.grayscale01)) {
                MyListItem(
                    result = result,
                    isRemoving = false,
                    onNavigateToIssue = {},
                    onNavigateToRemove = {},
                )
            }
        }
    }

    @Composable
    @Preview
    fun MyListResultUnreadAndFreeEveryDayPreview() {

        // Both Boolean arguments are true and the trailing Int is 2.
        val result = HistoryItemResult(1, "ラベル", "hogemoge", true, true, 2)

        MjTheme {
            Box(Modifier.background(MjColors.grayscale01)) {
                MyListItem(
                    result = result,
                    isRemoving = false,
                    onNavigateToIssue = {},
                    onNavigateToRemove = {},
                    )
            }
        }
    }

    @Composable
    @Preview
    fun MyListResultFreeEveryDayNoRentalCountPreview() {

        // The fifth argument is true with a trailing Int of 0. MyListResultFreeEveryDayPreview
        // uses the same values with 2, so the pair shows how that count alone changes the item.
        val result = HistoryItemResult(1, "ラベル", "hogemoge", false, true, 0)

        MjTheme {
            Box(Modifier.background(MjColors.grayscale01)) {
                MyListItem(
                    result = result,
                    isRemoving = false,
                    onNavigateToIssue = {},
                    onNavigateToRemove = {},
                )
            }
        }
    }

    @Composable
    @Preview
    fun MyListResultFreeEveryDayPreview() {

        val result = HistoryItemResult(1, "ラベル", "hogemoge", false, true, 2)

        MjTheme {
            Box(Modifier.background(MjColors.grayscale01)) {
                MyListItem(
                    result = result,
                    isRemoving = false,
                    onNavigateToIssue = {},
                    onNavigateToRemove = {},
                    )
            }
        }
    }

    @Composable
    @Preview
    fun MyListResultHasPrereadablePreview() {

        // A favorite result where only the fifth argument is true, in contrast to the unread
        // variant above where both are true.
        val result = FavoriteItemResult(1, "ラベル", "hogemoge", false, true)

        MjTheme {
            Box(Modifier.background(MjColors.grayscale01)) {
                MyListItem(
                    result = result,
                    isRemoving = false,
                    onNavigateToIssue = {},
                    onNavigateToRemove = {},
                    )
            }
        }
    }

    @Composable
    @Preview
    fun MyListResultUnreadAndFreeEveryDayAndLongTitlePreview() {
        // "あいうえお".repeat(50) produces a 250-character title, so this shows the item with all flags
        // set and text far longer than its width.
        val result = HistoryItemResult(1, "あいうえお".repeat(50), "hogemoge", true, true, 2)

        MjTheme {
            Box(Modifier.background(MjColors.grayscale01)) {
                MyListItem(
                    result = result,
                    isRemoving = false,
                    onNavigateToIssue = {},
                    onNavigateToRemove = {},
                    )
            }
        }
    }

    @Composable
    @Preview
    fun MyListResultLongTitlePreview() {
        // Same 250-character title with both Booleans false and a count of 0. Compared with the
        // previous preview, this isolates how the flags affect layout around a long title.
        val result = HistoryItemResult(1, "あいうえお".repeat(50), "hogemoge", false, false, 0)

        MjTheme {
            Box(Modifier.background(MjColors.grayscale01)) {
                MyListItem(
                    result = result,
                    isRemoving = false,
                    onNavigateToIssue = {},
                    onNavigateToRemove = {},
                    )
            }
        }
    }
}
