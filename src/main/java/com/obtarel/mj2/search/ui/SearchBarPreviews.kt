package com.obtarel.mj2.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.theme.MjTheme

class SearchBarPreviews {
    @Composable
    @Preview
    fun SearchBarPreview() {
        MjTheme {
            // Preview with a sample query and the last-notice row visible, so both parts of the
            // bar render. Callbacks are no-ops.
            SearchBar(
                searchQuery = "とにかく漫画が好き",
                lastNoticeVisible = true,
                onSearch = {},
                onLastNoticeClick = {},
            )
        }
    }
}
