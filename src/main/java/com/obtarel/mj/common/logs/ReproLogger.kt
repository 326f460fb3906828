/*
 * Tracks screen displays, item taps, store, login and purchase steps on a separate analytics
 * service, and sets a favorite-count value.
 */
package com.obtarel.mj.common.logs

interface ReproLogger {
    /**
     * Takes user id, login state and three variant-group strings, matching the three variant-group
     * entries in RemoteConfigEntry.
     */
    fun initialize(uid: String, isLoggedIn: Boolean, variantGroup0: String, variantGroup1: String, variantGroup2: String)

    fun trackHistoryTabDisplay()
    fun trackReadableTabDisplay()

    fun trackFeaturedDisplay()
    fun trackUpdatedDisplay()
    fun trackFeatureOrUpdatedDisplay()

    fun trackReadableTabEmptyDisplay()

    fun trackSearchDisplay()
    fun trackSearch()

    fun trackSearchItemTap()
    fun trackEpisodeListItemTap()
    fun trackReadableItemTap()
    fun trackFavoriteItemTap()

    fun trackNextEpisodeTap()
    fun trackFeaturedGridTap()
    fun trackUpdatedGridTap()
    fun trackHistoryItemTap()

    fun trackCoinPurchasePageDisplay()
    fun trackEpisodeListDisplay()

    fun trackRentalDialogCoinComplete()

    fun trackViewerClose()
    fun trackAddToWishlist()
    fun trackNotificationNewComicsOff()
    fun trackFavoriteTabDisplay()

    /**
     * Sets a size value rather than tracking an action like the other members.
     */
    fun setFavSize(favSize: Int)

    fun trackStoreDisplay()
    fun trackStoreCoinConsumption(comicId: Long, mangaId: Long, value: Int)

    fun trackAccountRegisterDisplay()
    fun trackLoginPageDisplay()
    fun trackLoginComplete()
    fun trackAccountRegisterTap()
    /**
     * Value is a Double with a currency string, unlike the Int coin value in
     * trackStoreCoinConsumption.
     */
    fun trackPurchase(contentId: String, value: Double, currency:String)
    fun trackViewContent()
}
