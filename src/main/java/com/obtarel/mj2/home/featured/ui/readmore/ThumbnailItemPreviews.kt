/*
 * Renders ThumbnailItem inside MjTheme for Compose previews. Each preview passes a copy of one
 * shared sample item with a single field changed, so each variant can be compared against Base.
 * Every click lambda is empty, so taps do nothing in these previews.
 */
package com.obtarel.mj2.home.featured.ui.readmore

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj.FeaturedQuery
import com.obtarel.mj2.theme.MjTheme

class ThumbnailItemPreviews {
    /**
     * Every flag starts false and the free episode count at zero, so each copy below differs from
     * Base in exactly one field.
     */
    private val dummy = FeaturedQuery.Data.Featured.ReadMoreSectionSection.Item(
        mangaID = 1234,
        thumbnailURL = "thumbnailURL",
        title = "title",
        freeEpisodeCount = 0,
        isAllFreeEpisodes = false,
        hasUnreadFree = false,
        isOriginal = false,
        authors = listOf(
            FeaturedQuery.Data.Featured.ReadMoreSectionSection.Item.Author(
                name = "author name"
            ),
        )
    )

    @Preview
    @Composable
    fun Base() {
        MjTheme {
            ThumbnailItem(item = dummy) { }
        }
    }

    @Preview
    @Composable
    fun FreeEpisodeCount() {
        MjTheme {
            ThumbnailItem(item = dummy.copy(freeEpisodeCount = 123)) { }
        }
    }

    @Preview
    @Composable
    fun HasUnreadFree() {
        MjTheme {
            ThumbnailItem(item = dummy.copy(hasUnreadFree = true)) { }
        }
    }

    @Preview
    @Composable
    fun LongTitle() {
        MjTheme {
            // Repeating "title" 50 times gives a 250-character title, which shows how the item
            // lays out overflowing text.
            ThumbnailItem(item = dummy.copy(title = "title".repeat(50))) { }
        }
    }

    @Preview
    @Composable
    fun Original() {
        MjTheme {
            ThumbnailItem(item = dummy.copy(isOriginal = true)) { }
        }
    }
}
