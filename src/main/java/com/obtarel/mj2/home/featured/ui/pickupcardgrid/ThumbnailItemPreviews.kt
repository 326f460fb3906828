/*
 * Renders ThumbnailItem in IDE previews for a pickup card grid item, each preview starting from
 * one shared sample item, changing a single field with copy, and wrapping it in MjTheme with a
 * no-op click handler.
 */
package com.obtarel.mj2.home.featured.ui.pickupcardgrid

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj.FeaturedQuery
import com.obtarel.mj2.theme.MjTheme

internal class ThumbnailItemPreviews {
    /**
     * Baseline sample with zero free episodes and both flags false, so each variant below differs
     * from Base in exactly one field.
     */
    val dummy =
        FeaturedQuery.Data.Featured.PickupCardGridSectionSection.Item(
            mangaID = 1234,
            thumbnailURL = "thumbnailURL",
            cardGridImageURL = "cardGridImageURL",
            title = "title",
            freeEpisodeCount = 0,
            isAllFreeEpisodes = false,
            isOriginal = false,
            authors = listOf(
                FeaturedQuery.Data.Featured.PickupCardGridSectionSection.Item.Author("author name"),
            ),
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
    fun Original() {
        MjTheme {
            ThumbnailItem(
                item = dummy.copy(isOriginal = true),
                onClick = {},
            )
        }
    }

    /**
     * "title".repeat(50) yields a 250-character title, to see how ThumbnailItem lays out text far
     * longer than usual.
     */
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
}
