/*
 * Compose previews that render ThumbnailItem inside MjTheme, each starting from one shared sample
 * Item and changing a single field with copy, so every preview differs from Base in just that
 * field.
 */
package com.obtarel.mj2.home.featured.ui.newarrivals

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj.FeaturedQuery.Data.Featured.NewArrivalsSectionSection.Item
import com.obtarel.mj2.theme.MjTheme

class ThumbnailItemPreviews {
    /**
     * Baseline sample with zero free episodes and both flags false; the other previews copy it
     * rather than build new items.
     */
    val dummy = Item(
        mangaID = 1234,
        freeEpisodeCount = 0,
        title = "title",
        authors = listOf(
            Item.Author(name = "author name"),
        ),
        isAllFreeEpisodes = false,
        isOriginal = false,
        cardGridImageURL = "cardGridImageURL",
    )

    @Preview
    @Composable
    fun Base() {
        MjTheme {
            ThumbnailItem(
                item = dummy,
                onClick = {},
            )
        }
    }

    @Preview
    @Composable
    fun FreeEpisodeCount() {
        MjTheme {
            ThumbnailItem(
                item = dummy.copy(freeEpisodeCount = 123),
                onClick = {},
            )
        }
    }

    @Preview
    @Composable
    fun LongTitle() {
        MjTheme {
            ThumbnailItem(
                item = dummy.copy(title = "title".repeat(50)),
                onClick = {},
            )
        }
    }

    @Preview
    @Composable
    fun Original() {
        MjTheme {
            ThumbnailItem(
                item = dummy.copy(isOriginal = true),
                onClick = {},
            )
        }
    }
}
