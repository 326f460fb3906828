package com.obtarel.mj2.home.featured.ui.pickup

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj.FeaturedQuery
import com.obtarel.mj.data.repository.models.DebugSettings
import com.obtarel.mj2.theme.MjTheme
import kotlin.random.Random

class PickupSectionPreviews {

    private fun getDummyItem(): FeaturedQuery.Data.Featured.PickupSectionSection.Item {
        return FeaturedQuery.Data.Featured.PickupSectionSection.Item(
            id = Random.nextInt(),
            thumbnailURL = "thumbnailURL",
            title = "title",
            episodesCount = 0,
            isNew = false,
            isUpcoming = false,
            featuredTagIDs = emptyList()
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
            PickupSection(
                internalTitleId = 123,
                title = "title",
                pickupItems = pickupItems,
                onClick = {},
                onImpression = { _ -> }
            )
        }
    }

    @Preview
    @Composable
    fun Debug() {
        // Same data as Base, rendered with the tablet debug setting so both layouts can be
        // compared side by side.
        MjTheme(debugSettings = DebugSettings(tablet = true)) {
            val pickupItems = listOf(
                getDummyItem(),
                getDummyItem(),
                getDummyItem()
            )
            PickupSection(
                internalTitleId = 123,
                title = "title",
                pickupItems = pickupItems,
                onClick = {},
                onImpression = { _ -> }
            )
        }
    }
}
