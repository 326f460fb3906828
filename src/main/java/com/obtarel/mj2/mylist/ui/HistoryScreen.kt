/*
 * Draws the history list from a view state and the callbacks passed in. Init and Loading show a
 * spinner, and Failure shows an error screen whose button calls onRetry. Success shows either an
 * empty prompt or a lazy list. HistoryScreen picks which branch to show, HistoryResults turns each
 * entry into a MyListItem, and EmptyHistory shows two messages and a button. Nothing here holds
 * state; the list, the id being removed and every click come from the caller.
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
import com.obtarel.mj2.mylist.MyListState
import com.obtarel.mj2.mylist.MyListState.MyListViewState.Failure
import com.obtarel.mj2.mylist.MyListState.MyListViewState.Init
import com.obtarel.mj2.mylist.MyListState.MyListViewState.Loading
import com.obtarel.mj2.mylist.MyListState.MyListViewState.Success
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography

@Composable
fun HistoryScreen(
    state: MyListState.MyListViewState,
    list: List<MyListItemResult>?,
    removingItemId: Long?,
    onClickItem: (position: Int, id: Long, title: String) -> Unit,
    onClickDelete: (id: Long) -> Unit,
    onClickEmpty: () -> Unit,
    onRetry: () -> Unit,
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.fillMaxSize(),
    ) {
        when (state) {
            // Init is handled the same as Loading, so the spinner already shows before the first
            // load starts.
            Init, Loading -> LoadingScreen()
            Success -> when {
                // A null list and an empty list both count as empty, so a Success with no data
                // shows the prompt, not a blank list. The check also smart-casts list to non-null
                // for the else branch.
                list.isNullOrEmpty() -> EmptyHistory(onClickEmpty)
                else -> HistoryResults(list, removingItemId, onClickItem, onClickDelete)
            }
            Failure -> FailedScreen(
                message = stringResource(id = R.string.error_view_error_label),
                buttonLabel = stringResource(id = R.string.error_view_error_button_label),
                buttonClick = onRetry
            )
        }
    }
}

@Composable
private fun HistoryResults(
    list: List<MyListItemResult>,
    removingItemId: Long?,
    onClickItem: (position: Int, id: Long, title: String) -> Unit,
    onClickDelete: (id: Long) -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // An item is marked as removing only when removingItemId is non-null and equals that
        // item's id. For example, removingItemId = 7 marks just the entry with id 7, and null
        // marks none. The index passed to onClickItem is the entry's position in the list as
        // given.
        itemsIndexed(list) { index, result ->
            MyListItem(
                result = result,
                isRemoving = removingItemId.takeIf { it != null && result.id == it } != null,
                onNavigateToIssue = { onClickItem(index, result.id, result.title) },
                onNavigateToRemove = { onClickDelete(result.id) }
            )
        }
    }
}

@Composable
private fun EmptyHistory(onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(id = R.string.my_list_history_empty_1),
            style = MjTypography.orca.copy(fontWeight = FontWeight.Bold),
            textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            stringResource(id = R.string.my_list_history_empty_2),
            style = MjTypography.blowfish.copy(color = MjColors.grayscale07),
            textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(32.dp))
        // BoxWithConstraints supplies maxWidth, and the button width is that width minus 40dp,
        // capped at 320dp. For example, 360dp available gives 320dp, while 300dp available gives
        // 260dp; the height stays 60dp.
        BoxWithConstraints {
            TextButton(
                onClick,
                modifier = Modifier.size(
                    min(maxWidth - 40.dp, 320.dp),
                    height = 60.dp
                ),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.textButtonColors(
                    backgroundColor = MjColors.primaryMagazine,
                    contentColor = MjColors.grayscale01
                )
            ) {
                // The label is drawn in bold on the magazine-colored button; clicking anywhere on
                // it calls onClick, which HistoryScreen wires to onClickEmpty.
                Text(
                    stringResource(id = R.string.common_memo_read_button_history),
                    style = MjTypography.tapirus.copy(fontWeight = FontWeight.Bold))
            }
        }
    }
}
