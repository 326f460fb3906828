/*
 * Defines Compose previews that render PickupCardGridSection with three generated items. One
 * preview uses the default theme and the other turns debug info on. Both share one item builder.
 */
package com.obtarel.mj2.home.featured.ui.pickupcardgrid

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj.FeaturedQuery
import com.obtarel.mj.data.repository.models.DebugSettings
import com.obtarel.mj2.theme.MjTheme
import kotlin.random.Random

class PickupCardGridSectionPreviews {

    /**
     * Being a getter, this builds a new Item on every read, each with its own Random.nextInt
     * mangaID, while the other fields stay fixed placeholders.
     */
    private val dummyItem: FeaturedQuery.Data.Featured.PickupCardGridSectionSection.Item
        get() {
            return FeaturedQuery.Data.Featured.PickupCardGridSectionSection
                .Item(
                    mangaID = Random.nextInt(),
                    thumbnailURL = "thumbnailURL",
                    cardGridImageURL = "cardGridImageURL",
                    title = "title",
                    freeEpisodeCount = 0,
                    isAllFreeEpisodes = false,
                    isOriginal = false,
                    authors = emptyList(),
                )
        }

    @Preview
    @Composable
    fun Base() {
        MjTheme {
            // List(3) reads dummyItem three times, so the grid gets three separate items whose ids
            // usually differ and change on each render.
            val items = List(3) { dummyItem }
            // The callbacks are empty lambdas, so taps do nothing in the preview.
            PickupCardGridSection(
                sectionId = 123,
                title = "Section title",
                items = items,
                onClick = {},
                onClickThumbnail = {},
            )
        }
    }

    @Preview
    @Composable
    fun Debug() {
        // Same content as Base, rendered with debug info shown so the preview shows whatever
        // the theme changes when that debug setting is on.
        MjTheme(debugSettings = DebugSettings(showDebugInfo = true)) {
            val items = List(3) { dummyItem }
            PickupCardGridSection(
                sectionId = 123,
                title = "Section title",
                items = items,
                onClick = {},
                onClickThumbnail = {},
            )
        }
    }
}
