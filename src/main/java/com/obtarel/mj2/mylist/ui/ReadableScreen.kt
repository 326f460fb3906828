/*
 * Shows the readable tab of the my-list screen, choosing between a loading view, an error view, an
 * empty prompt or a scrolling item list based on a view state and an optional list of items.
 * ReadableScreen is the public entry point and delegates to the private EmptyReadable and
 * ReadableResults, passing the caller's callbacks down unchanged so every click is handled by the
 * caller. Which row shows as being removed comes only from the caller's removingItemId.
 */
package com.obtarel.mj2.mylist.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import com.obtarel.mj.R
import com.obtarel.mj2.common.ui.FailedScreen
import com.obtarel.mj2.common.ui.LoadingScreen
import com.obtarel.mj2.mylist.MyListItemResult
import com.obtarel.mj2.mylist.MyListState.MyListViewState
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography

/**
 * Empty-state prompt: three centred texts stacked above a button, with the whole column centred in
 * the available space; onClick fires when the button is pressed.
 */
@Composable
private fun EmptyReadable(onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.my_list_readable_empty_1),
            textAlign = TextAlign.Center,
            style = MjTypography.orca.copy(fontWeight = FontWeight.Bold)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.my_list_readable_empty_2),
            textAlign = TextAlign.Center,
            style = MjTypography.blowfish.copy(color = MjColors.grayscale07)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.my_list_readable_empty_3),
            textAlign = TextAlign.Center,
            style = MjTypography.blowfish.copy(color = MjColors.grayscale07)
        )
        Spacer(modifier = Modifier.height(32.dp))
        // BoxWithConstraints supplies maxWidth, so the button keeps a 20dp margin on each side up
        // to a 320dp cap, e.g. 360dp wide gives min(320, 320) = 320dp and 300dp wide gives 260dp.
        BoxWithConstraints {
            TextButton(
                onClick = onClick,
                modifier = Modifier
                    .size(width = min(maxWidth - 40.dp, 320.dp), height = 60.dp),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.textButtonColors(
                    backgroundColor = MjColors.primaryMagazine,
                    contentColor = MjColors.grayscale01
                ),
                content = {
                    Text(text = "楽しい雑誌を見つける")
                }
            )
        }
    }
}

/**
 * Lazily lists the items; a row is shown as removing when its id equals removingItemId, and a null
 * removingItemId marks no row.
 */
@Composable
private fun ReadableResults(
    items: List<MyListItemResult>,
    removingItemId: Long?,
    onClickItem: (Int, Long, String) -> Unit,
    onClickDelete: (Long) -> Unit
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        itemsIndexed(items) { index, item ->
            MyListItem(
                result = item,
                isRemoving = removingItemId == item.id,
                onNavigateToIssue = { onClickItem(index, item.id, item.title) },
                onNavigateToRemove = { onClickDelete(item.id) }
            )
        }
    }
}

/**
 * Entry point that maps state to a view; items is only read in the Success state.
 */
@Composable
fun ReadableScreen(
    state: MyListViewState,
    items: List<MyListItemResult>?,
    removingItemId: Long?,
    onClickItem: (Int, Long, String) -> Unit,
    onClickDelete: (Long) -> Unit,
    onClickEmptyButton: () -> Unit,
    onClickRetry: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(fraction = 1F),
        contentAlignment = Alignment.Center
    ) {
        when (state) {
            // Init and Loading share the spinner, so nothing is shown from items before the first
            // load completes.
            MyListViewState.Init,
            MyListViewState.Loading -> LoadingScreen()

            MyListViewState.Success -> {
                // A null list and an empty list are treated alike: takeUnless turns an empty list
                // into null, and the elvis operator then shows the empty prompt.
                items?.takeUnless { it.isEmpty() }?.let {
                    ReadableResults(
                        it,
                        removingItemId,
                        onClickItem,
                        onClickDelete
                    )
                } ?: EmptyReadable(onClickEmptyButton)
            }

            // On Failure the retry button calls onClickRetry; reloading and moving state back to
            // Loading is left to the caller.
            MyListViewState.Failure -> FailedScreen(
                stringResource(R.string.error_view_error_label),
                stringResource(R.string.error_view_error_button_label),
                onClickRetry
            )
        }
    }
}
