package com.obtarel.mj2.home.featureddetails.ui

import com.obtarel.mj.FeaturedDetailsQuery

/**
 * One flat UI model for items from all four featured-details sections, so a single row type can
 * render any of them.
 */
data class FeaturedDetailsItem(
    val mangaId: Int,
    val title: String,
    val thumbnailUrl: String,
    val author: String,
    val hasUnreadFree: Boolean,
) {
    companion object {
        /**
         * Authors are joined with "/" in query order, so two authors "A" and "B" give "A/B"; an
         * empty authors list gives an empty string.
         */
        fun FeaturedDetailsQuery.Data.FeaturedDetails.PickupCardGridSectionSection.Item.asFeaturedDetailsItem() = FeaturedDetailsItem(
            mangaId = mangaID,
            title = title,
            thumbnailUrl = thumbnailURL,
            author = authors.joinToString(separator = "/") { it.name },
            hasUnreadFree = false
        )
        fun FeaturedDetailsQuery.Data.FeaturedDetails.PickupSectionSection.Item.asFeaturedDetailsItem() = FeaturedDetailsItem(
            mangaId = mangaID,
            title = title,
            thumbnailUrl = thumbnailURL,
            author = authors.joinToString(separator = "/") { it.name },
            hasUnreadFree = false
        )
        fun FeaturedDetailsQuery.Data.FeaturedDetails.NewArrivalsSectionSection.Item.asFeaturedDetailsItem() = FeaturedDetailsItem(
            mangaId = mangaID,
            title = title,
            thumbnailUrl = thumbnailURL,
            author = authors.joinToString(separator = "/") { it.name },
            hasUnreadFree = false
        )
        /**
         * Only the read-more mapping takes hasUnreadFree from the query item; the other three
         * section mappings always set it to false.
         */
        fun FeaturedDetailsQuery.Data.FeaturedDetails.ReadMoreSectionSection.Item.asFeaturedDetailsItem() = FeaturedDetailsItem(
            mangaId = mangaID,
            title = title,
            thumbnailUrl = thumbnailURL,
            author = authors.joinToString(separator = "/") { it.name },
            hasUnreadFree = hasUnreadFree
        )
    }
}
