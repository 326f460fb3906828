/*
 * Renders ThumbnailItem inside MjTheme for Compose previews, feeding each preview the same sample
 * ranking item; the previews differ only in title length and index, and all pass a no-op click
 * handler.
 */
package com.obtarel.mj2.home.featured.ui.ranking

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj.FeaturedQuery
import com.obtarel.mj2.theme.MjTheme

class ThumbnailItemPreviews {
    /**
     * Shared sample; variants build on it with copy, which returns a new item, so this one stays
     * unchanged for the other previews.
     */
    val dummy =
        FeaturedQuery.Data.Featured.RankingSectionSection.Item(
            mangaID = 1234,
            thumbnailURL = "thumbnailURL",
            title = "title",
            authors = listOf(
                FeaturedQuery.Data.Featured.RankingSectionSection.Item.Author(
                    name = "author name"
                )
            )
        )

    @Preview
    @Composable
    fun Base() {
        MjTheme {
            ThumbnailItem(item = dummy, index = 0, onClick = {})
        }
    }

    @Preview
    @Composable
    fun LongTitle() {
        MjTheme {
            // "title" repeated 50 times gives a 250-character title for checking long-text layout.
            ThumbnailItem(item = dummy.copy(title = "title".repeat(50)), index = 4, onClick = {})
        }
    }

    @Preview
    @Composable
    fun Rank10() {
        MjTheme {
            // Index 9 is the tenth position counting from zero, as the preview's name states.
            ThumbnailItem(item = dummy, index = 9, onClick = {})
        }
    }
}
