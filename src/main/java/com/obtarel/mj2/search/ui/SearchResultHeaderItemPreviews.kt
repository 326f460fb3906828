package com.obtarel.mj2.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.theme.MjTheme

class SearchResultHeaderItemPreviews {

    @Preview
    @Composable
    fun SearchResultHeaderItemNullPreview() {
        MjTheme {
            // A null character is the header of the results with no kana index.
            SearchResultHeaderItem(
                character = null
            )
        }
    }

    @Preview
    @Composable
    fun SearchResultHeaderItemPreview() {
        MjTheme {
            SearchResultHeaderItem(
                character = 'あ'
            )
        }
    }
}
