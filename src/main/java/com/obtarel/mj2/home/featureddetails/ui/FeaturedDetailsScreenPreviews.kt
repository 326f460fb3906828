/*
 * Compose previews of the featured details screen, each wrapped in MjTheme: one list built from a
 * single shared item, plus one preview each for the NotFound and Other composables, both given an
 * empty lambda and false.
 */
package com.obtarel.mj2.home.featureddetails.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.theme.MjTheme

class FeaturedDetailsScreenPreviews {
    /**
     * Shared base for the Base preview's list, so each entry differs from it only in the fields
     * passed to copy.
     */
    private val dummyItem = FeaturedDetailsItem(123, "title", "url", "author", false)

    @Preview
    @Composable
    fun Base() {
        MjTheme {
            FeaturedDetailsScreen(
                title = "title",
                items = listOf(
                    dummyItem.copy(title = "normal"),
                    dummyItem.copy(title = "multiple authors", author = "author1/author2"),
                    dummyItem.copy(title = "hasUnreadFree", isUnread = true),
                ),
                {},
                {},
            )
        }
    }

    @Preview
    @Composable
    fun NotFoundError() = MjTheme { NotFound({}, false) }

    @Preview
    @Composable
    fun OtherError() = MjTheme { Other({}, false) }
}
