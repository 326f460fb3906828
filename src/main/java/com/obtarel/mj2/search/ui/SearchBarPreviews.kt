/*
 * Shows the search bar inside MjTheme for the IDE preview, so it renders with the app's colors and
 * typography.
 */
package com.obtarel.mj2.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.theme.MjTheme

class SearchBarPreviews {
    @Composable
    @Preview
    fun SearchBarPreview() {
        MjTheme {
            // The callback is a no-op.
            SearchBar(
                onTextUpdate = {},
            )
        }
    }
}
