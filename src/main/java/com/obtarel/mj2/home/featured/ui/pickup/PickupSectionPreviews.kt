/*
 * Supplies two Compose previews of PickupSection that render the same three placeholder items
 * inside MjTheme, once plainly and once with showDebugInfo enabled. Both previews build their
 * lists from getDummyItem, so only the item IDs change between renders.
 */
package com.obtarel.mj2.home.featured.ui.pickup

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj.FeaturedQuery
import com.obtarel.mj.data.repository.models.DebugSettings
import com.obtarel.mj2.theme.MjTheme
import kotlin.random.Random

class PickupSectionPreviews {

    /**
     * Each call draws a fresh Random.nextInt() for mangaID, so the IDs usually differ between
     * items and between renders, while every other field stays fixed.
     */
    private fun getDummyItem(): FeaturedQuery.Data.Featured.PickupSectionSection.Item {
        return FeaturedQuery.Data.Featured.PickupSectionSection.Item(
            mangaID = Random.nextInt(),
            thumbnailURL = "thumbnailURL",
            title = "title",
            freeEpisodeCount = 0,
            isAllFreeEpisodes = false,
            isOriginal = false,
            authors = emptyList()
        )
    }

    @Preview
    @Composable
    fun Base() {
        MjTheme {
            val pickupItems = listOf(
                getDummyItem(),
                getDummyItem(),
                getDummyItem()
            )
            // The callbacks are no-ops, so tapping the section or a thumbnail in the preview does
            // nothing.
            PickupSection(
                sectionId = 123,
                title = "title",
                list = pickupItems,
                onClick = {},
                onClickThumbnail = { _ -> }
            )
        }
    }

    @Preview
    @Composable
    fun Debug() {
        // Same data as Base, rendered with the debug info setting so both layouts can be
        // compared side by side.
        MjTheme(debugSettings = DebugSettings(showDebugInfo = true)) {
            val pickupItems = listOf(
                getDummyItem(),
                getDummyItem(),
                getDummyItem()
            )
            PickupSection(
                sectionId = 123,
                title = "title",
                list = pickupItems,
                onClick = {},
                onClickThumbnail = { _ -> }
            )
        }
    }
}
