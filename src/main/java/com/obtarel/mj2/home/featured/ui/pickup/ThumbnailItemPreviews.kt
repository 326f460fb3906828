/*
 * Shows ThumbnailItem previews wrapped in MjTheme, each built from one shared dummy pickup item
 * with a single field changed.
 */
package com.obtarel.mj2.home.featured.ui.pickup

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj.FeaturedQuery
import com.obtarel.mj2.theme.MjTheme

class ThumbnailItemPreviews {
    /**
     * Baseline item with isOriginal false and freeEpisodeCount 0; the other previews copy it and
     * change one field each.
     */
    private val dummy = FeaturedQuery.Data.Featured.PickupSectionSection.Item(
        mangaID = 1234,
        thumbnailURL = "thumbnailURL",
        title = "title",
        freeEpisodeCount = 0,
        isAllFreeEpisodes = false,
        isOriginal = false,
        authors = listOf(FeaturedQuery.Data.Featured.PickupSectionSection.Item.Author("author name"))
    )

    @Preview
    @Composable
    fun Base() {
        MjTheme {
            // The trailing lambda is an empty no-op in every preview.
            ThumbnailItem(dummy) {}
        }
    }

    @Preview
    @Composable
    fun Original() {
        MjTheme {
            val item = dummy.copy(isOriginal = true)
            ThumbnailItem(item) {}
        }
    }

    @Preview
    @Composable
    fun LongTitle() {
        MjTheme {
            // Repeating the five-letter word 50 times gives a 250-character title, to show how
            // overlong text is laid out.
            val item = dummy.copy(title = "title".repeat(50))
            ThumbnailItem(item) {}
        }
    }

    @Preview
    @Composable
    fun FreeEpisodeCount() {
        MjTheme {
            val item = dummy.copy(freeEpisodeCount = 123)
            ThumbnailItem(item) {}
        }
    }
}
