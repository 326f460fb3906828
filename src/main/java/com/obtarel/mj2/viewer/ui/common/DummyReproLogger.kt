/*
 * Satisfies ReproLogger with empty methods, so every initialize, property and tracking call
 * returns at once with no side effects. Nothing is stored, so calls may come in any order, and
 * tracking before initialize does no harm.
 */
package com.obtarel.mj2.viewer.ui.common

import com.obtarel.mj.common.logs.ReproLogger

/**
 * No-op [ReproLogger].
 */
object DummyReproLogger : ReproLogger {
    /**
     * User id, login state and the three variant groups are dropped, so later track calls have no
     * session to rely on.
     */
    override fun initialize(
        uid: String,
        isLoggedIn: Boolean,
        variantGroup0: String,
        variantGroup1: String,
        variantGroup2: String,
    ) {
    }

    /**
     * The favourite count is not kept; any Int, including zero or negative, is accepted.
     */
    override fun setFavSize(favSize: Int) {
    }

    override fun trackFeaturedDisplay() {
    }

    override fun trackFeaturedGridTap() {
    }

    override fun trackUpdatedDisplay() {
    }

    override fun trackUpdatedGridTap() {
    }

    override fun trackSearch() {
    }

    override fun trackFeatureOrUpdatedDisplay() {
    }

    override fun trackReadableTabDisplay() {
    }

    override fun trackReadableTabEmptyDisplay() {
    }

    override fun trackReadableItemTap() {
    }

    override fun trackHistoryTabDisplay() {
    }

    override fun trackHistoryItemTap() {
    }

    override fun trackFavoriteTabDisplay() {
    }

    override fun trackFavoriteItemTap() {
    }

    override fun trackAccountRegisterDisplay() {
    }

    override fun trackAccountRegisterTap() {
    }

    override fun trackLoginPageDisplay() {
    }

    override fun trackLoginComplete() {
    }

    override fun trackSearchDisplay() {
    }

    override fun trackSearchItemTap() {
    }

    override fun trackEpisodeListDisplay() {
    }

    override fun trackEpisodeListItemTap() {
    }

    override fun trackNextEpisodeTap() {
    }

    /**
     * Purchase amount and currency are discarded without conversion or validation.
     */
    override fun trackPurchase(contentId: String, value: Double, currency: String) {
    }

    override fun trackAddToWishlist() {
    }

    override fun trackViewContent() {
    }

    /**
     * Comic and manga ids and the coin count are ignored, so odd values raise no error.
     */
    override fun trackStoreCoinConsumption(comicId: Long, mangaId: Long, value: Int) {
    }

    override fun trackStoreDisplay() {
    }

    override fun trackNotificationNewComicsOff() {
    }

    override fun trackCoinPurchasePageDisplay() {
    }

    override fun trackRentalDialogCoinComplete() {
    }

    override fun trackViewerClose() {
    }
}
