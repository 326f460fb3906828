/*
 * Compose previews of the Item composable, each passing one FeaturedDetailsItem inside MjTheme.
 * The five variants are a plain entry, an empty title, an empty author, isUnread set to true, and
 * title and author that each contain a newline. Each variant changes one of these fields from the
 * plain entry, except the last, which changes both text fields and isUnread. Every variant leaves
 * thumbnailUrl empty.
 */
package com.obtarel.mj2.home.featureddetails.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.theme.MjTheme

class FeaturedSectionItemPreviews {
    @Preview
    @Composable
    private fun ItemPreview() = MjTheme {
        Item(
            item = FeaturedDetailsItem(
                titleId = 123,
                title = "title",
                thumbnailUrl = "",
                author = "author",
                isUnread = false
            )
        )
    }

    @Preview
    @Composable
    private fun ItemPreviewNoTitle() = MjTheme {
        Item(
            item = FeaturedDetailsItem(
                titleId = 1,
                title = "",
                thumbnailUrl = "",
                author = "author",
                isUnread = false
            )
        )
    }

    @Preview
    @Composable
    private fun ItemPreviewNoAuthor() = MjTheme {
        Item(
            item = FeaturedDetailsItem(
                titleId = 1,
                title = "title",
                thumbnailUrl = "",
                author = "",
                isUnread = false
            )
        )
    }

    @Preview
    @Composable
    private fun ItemPreviewUnreadLabel() = MjTheme {
        Item(
            item = FeaturedDetailsItem(
                titleId = 1,
                title = "title",
                thumbnailUrl = "",
                author = "author",
                isUnread = true
            )
        )
    }

    @Preview
    @Composable
    private fun ItemPreviewLong() = MjTheme {
        Item(
            item = FeaturedDetailsItem(
                titleId = 123,
                title = "title1\ntitle2",
                thumbnailUrl = "",
                author = "author1\nauthor2",
                isUnread = true
            )
        )
    }
}
