/*
 * Renders the favorites tab from a view state: Init and Loading show the loading view, Failure
 * shows an error view whose button calls onClickRetry, and Success shows either an empty-state
 * message or a scrolling list of rows. FavoriteScreen picks the branch, and FavoriteResults turns
 * each item into a MyListItem row. Row clicks report the item's position, id and title through
 * onClickItem, and delete clicks report its id through onClickDelete.
 */
package com.obtarel.mj2.mylist.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.obtarel.mj.R
import com.obtarel.mj2.common.ui.FailedScreen
import com.obtarel.mj2.common.ui.LoadingScreen
import com.obtarel.mj2.mylist.MyListItemResult
import com.obtarel.mj2.mylist.MyListState
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography

@Composable
private fun FavoriteResults(
    list: List<MyListItemResult>,
    removingItemId: Long?,
    onClickItem: (Int, Long, String) -> Unit,
    onClickDelete: (Long) -> Unit
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // The index is the item's position in the list passed in, captured per row for
        // onClickItem. A row is drawn as being removed only when removingItemId is non-null and
        // equals that row's id, so a null removingItemId marks no row.
        itemsIndexed(list) { index, item ->
            MyListItem(item, removingItemId != null && item.id == removingItemId,
                { onClickItem(index, item.id, item.title) },
                { onClickDelete(item.id) })
        }
    }
}

@Composable
private fun EmptyFavorite() {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.my_list_favorite_empty_1),
            textAlign = TextAlign.Center,
            style = MjTypography.orca.copy(fontWeight = FontWeight.Bold)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.my_list_favorite_empty_2),
            textAlign = TextAlign.Center,
            style = MjTypography.blowfish.copy(color = MjColors.grayscale07)
        )
    }
}

@Composable
fun FavoriteScreen(
    state: MyListState.MyListViewState,
    list: List<MyListItemResult>?,
    removingId: Long?,
    onClickItem: (Int, Long, String) -> Unit,
    onClickDelete: (Long) -> Unit,
    onClickRetry: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(fraction = 1.0f),
        contentAlignment = Alignment.Center
    ) {
        when (state) {
            // Init shares the loading view, so nothing else is shown until the state becomes
            // Success or Failure.
            MyListState.MyListViewState.Init,
            MyListState.MyListViewState.Loading -> LoadingScreen()
            MyListState.MyListViewState.Success -> {
                // A null list and an empty list both lead to the empty-state message. Because of
                // that, a successful load with no data never renders an empty LazyColumn.
                if (list.isNullOrEmpty()) {
                    EmptyFavorite()
                } else {
                    // List is known to be non-null here because isNullOrEmpty returned false.
                    FavoriteResults(
                        list = list,
                        removingItemId = removingId,
                        onClickItem = onClickItem,
                        onClickDelete = onClickDelete
                    )
                }
            }
            MyListState.MyListViewState.Failure -> FailedScreen(
                message = stringResource(id = R.string.error_view_error_label),
                buttonLabel = stringResource(id = R.string.error_view_error_button_label),
                buttonClick = onClickRetry
            )
        }
    }
}
