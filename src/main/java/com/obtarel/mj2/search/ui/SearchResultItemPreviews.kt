/*
 * Renders SearchResultItem in Compose previews under five data states: default, the new flag set,
 * a very long title, both together, and both with debug settings on. Each preview copies one
 * shared SearchResult and changes only the fields it tests. Each wraps the item in MjTheme and a
 * Box with the grayscale01 background.
 */
package com.obtarel.mj2.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj.data.repository.models.DebugSettings
import com.obtarel.mj2.search.SearchResult
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTheme

class SearchResultItemPreviews {
    /**
     * Base value for every preview; variants come from copy, so fields a preview does not change
     * stay identical across previews.
     */
    private val dummy = SearchResult(id = 1, title = "ラベル", keyword = "ラベルカタカナ", thumbnailUrl = "hogemoge", isNew = false)

    @Preview
    @Composable
    fun SearchResultPreview() {
        MjTheme {
            Box(modifier = androidx.compose.ui.Modifier.background(MjColors.grayscale01)) {
                // The click handler does nothing, so the preview shows only layout.
                SearchResultItem(result = dummy, onClick = { })
            }
        }
    }

    @Preview
    @Composable
    fun SearchResultNewPreview() {
        val new = dummy.copy(isNew = true)
        MjTheme {
            Box(modifier = androidx.compose.ui.Modifier.background(MjColors.grayscale01)) {
                SearchResultItem(result = new, onClick = { })
            }
        }
    }

    @Preview
    @Composable
    fun SearchBarLongTitlePreview() {
        // "あいうえお" is five characters, and 50 repeats give a 250-character title that exercises
        // overflowing text.
        val preview = dummy.copy(title = "あいうえお".repeat(50))
        MjTheme {
            Box(modifier = androidx.compose.ui.Modifier.background(MjColors.grayscale01)) {
                SearchResultItem(result = preview, onClick = { })
            }
        }
    }

    @Preview
    @Composable
    fun SearchBarNewAndLongTitlePreview() {
        val preview = dummy.copy(title = "あいうえお".repeat(50), isNew = true)
        MjTheme {
            Box(modifier = androidx.compose.ui.Modifier.background(MjColors.grayscale01)) {
                SearchResultItem(result = preview, onClick = { })
            }
        }
    }

    @Preview
    @Composable
    fun SearchBarShowDebugInfoPreview() {
        val preview = dummy.copy(title = "あいうえお".repeat(50), isNew = true)
        // Same data as the new-and-long-title preview, so comparing the two shows only the effect
        // of DebugSettings(true) on MjTheme.
        MjTheme(debugSettings = DebugSettings(true)) {
            Box(modifier = androidx.compose.ui.Modifier.background(MjColors.grayscale01)) {
                SearchResultItem(result = preview, onClick = { })
            }
        }
    }
}
