/*
 * Shows the search dialog: a search bar that is always at the top, then content picked from the
 * screen state. Init and Loading show a loading screen, an empty result shows a message with a
 * store-search button, and any other result shows a lazy list grouped under header keys. Each text
 * update from the bar goes straight to onSearch, a tapped result sends its id to onClickItem, and
 * the empty-state button calls onClickSearchInStore. The caller owns all state; this code only
 * remembers whether the current result map is empty.
 */
package com.obtarel.mj2.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.obtarel.mj.R
import com.obtarel.mj2.common.ui.LoadingScreen
import com.obtarel.mj2.episodelist.summary.ui.PrimaryButton
import com.obtarel.mj2.search.SearchDialogState
import com.obtarel.mj2.search.SearchResult
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography

@Composable
fun SearchDialogContent(
    state: SearchDialogState.ScreenState,
    onSearch: (String) -> Unit,
    onClickItem: (Long) -> Unit,
    onClickSearchInStore: () -> Unit,
) {
    Column(
        modifier = Modifier.background(MjColors.grayscale01),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SearchBar(
            modifier = Modifier.fillMaxWidth(),
            onTextUpdate = onSearch,
        )
        // Init and Loading share one branch, so the screen looks the same before the first search
        // and while a search runs.
        when (state) {
            SearchDialogState.ScreenState.Init,
            SearchDialogState.ScreenState.Loading,
            -> {
                LoadingScreen()
            }

            is SearchDialogState.ScreenState.Success -> {
                val searchResults = state.searchResults
                // The flag is remembered per map instance, so a new result map rebuilds it. It
                // reads a plain Map rather than Compose state, so it is computed once for each
                // map.
                val isEmpty = remember(searchResults) { derivedStateOf { searchResults.isEmpty() } }
                if (isEmpty.value) {
                    EmptyResults(onClickSearchInStore)
                } else {
                    SearchResults(searchResults, onClickItem)
                }
            }
        }
    }
}

@Composable
private fun EmptyResults(onClickSearchInStore: () -> Unit) {
    // The button fills the width inside 8dp side padding, with 32dp between it and the message.
    Column(
        modifier = Modifier.padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.search_result_none),
            style = MjTypography.blowfish.copy(color = MjColors.grayscale07),
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(32.dp))
        PrimaryButton(
            text = stringResource(R.string.search_in_store_button_label),
            modifier = Modifier.fillMaxWidth(),
            enabled = true,
            onClick = onClickSearchInStore,
        )
    }
}

@Composable
private fun SearchResults(
    searchResults: Map<Char?, List<SearchResult>>,
    onClickItem: (Long) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.Companion.fillMaxSize(),
    ) {
        // Each key adds one header item and then its results, in the map's own key order. A null
        // header passes a null key, which LazyColumn treats as having no key and so falls back to
        // position.
        for (header in searchResults.keys) {
            item(key = header) {
                SearchResultHeaderItem(header)
            }
            searchResults[header]?.let { searchResultItems ->
                itemsIndexed(
                    items = searchResultItems,
                    key = { _: Int, e: SearchResult ->
                        e.id
                    },
                ) { index: Int, item: SearchResult ->
                    Column {
                        SearchResultItem(
                            result = item,
                            onClick = { onClickItem(item.id) },
                        )
                        // Dividers go only between items within a group. With three items,
                        // dividers follow indexes 0 and 1 but not 2, so the next header comes
                        // right after the last item.
                        if (index != searchResultItems.lastIndex) {
                            Divider(color = MjColors.grayscale04, thickness = 1.dp)
                        }
                    }
                }
            }
        }
    }
}
