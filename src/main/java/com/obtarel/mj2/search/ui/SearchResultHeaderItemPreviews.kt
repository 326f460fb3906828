package com.obtarel.mj2.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.theme.MjTheme
import java.time.Instant

class SearchResultHeaderItemPreviews {

    @Preview
    @Composable
    fun SearchResultHeaderItemNullPreview() {
        MjTheme {
            // Both arguments are null here, so the preview shows how the header renders before a
            // search has produced a count or a timestamp.
            SearchResultHeaderItem(
                resultCount = null,
                executedTimestamp = null
            )
        }
    }

    @Preview
    @Composable
    fun SearchResultHeaderItemPreview() {
        MjTheme {
            // A seven-digit count checks how large numbers are formatted and whether they fit.
            SearchResultHeaderItem(
                resultCount = 1000000,
                executedTimestamp = Instant.now()
            )
        }
    }
}
