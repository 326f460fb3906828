/*
 * Renders CarouselSection inside MjTheme in four Compose previews, all built from one shared dummy
 * section of three items with a no-op click handler. The variants either replace the item list
 * with zero or one item through copy, or turn on showDebugInfo in the theme's DebugSettings.
 */
package com.obtarel.mj2.home.featured.ui.carousel

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj.FeaturedQuery
import com.obtarel.mj.data.repository.models.DebugSettings
import com.obtarel.mj2.theme.MjTheme
import kotlin.random.Random

class CarouselSectionPreviews {
    /**
     * Each call draws a new random mangaID, so the three items normally carry different IDs.
     */
    private fun getDummyItem(): FeaturedQuery.Data.Featured.CarouselSectionSection.Item {
        return FeaturedQuery.Data.Featured.CarouselSectionSection.Item(
            mangaID = Random.nextInt(),
            thumbnailURL = "url",
        )
    }

    /**
     * Built once when the class is created, and the other previews derive from it with copy, so
     * they keep its title and sectionID.
     */
    private val dummy: FeaturedQuery.Data.Featured.CarouselSectionSection =
        FeaturedQuery.Data.Featured.CarouselSectionSection(
            __typename = "carousel",
            sectionID = 1,
            title = "title",
            items = listOf(getDummyItem(), getDummyItem(), getDummyItem()),
        )

    @Preview
    @Composable
    fun Base() {
        MjTheme {
            CarouselSection(
                section = dummy,
                onItemClick = {},
            )
        }
    }

    @Preview
    @Composable
    fun Empty() {
        MjTheme {
            // Shows the section when its items list is empty.
            CarouselSection(
                section = dummy.copy(items = listOf()),
                onItemClick = {},
            )
        }
    }

    @Preview
    @Composable
    fun Single() {
        MjTheme {
            CarouselSection(
                section = dummy.copy(items = listOf(getDummyItem())),
                onItemClick = {},
            )
        }
    }

    @Preview
    @Composable
    fun Debug() {
        // This differs from Base only in debugSettings, so any difference between the two previews
        // comes from showDebugInfo.
        MjTheme(
            debugSettings = DebugSettings(
                showDebugInfo = true,
            ),
        ) {
            CarouselSection(
                section = dummy,
                onItemClick = {},
            )
        }
    }
}
