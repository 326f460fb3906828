/*
 * Records analytics events for episode viewing, next-episode and bookshelf taps, and featured or
 * updated tab views.
 */
package com.obtarel.mj.common.logs

interface FirebaseLogger {
    fun logViewContent(episodeId: Long, title: String, volume: Float)
    fun logViewCancel()
    fun logViewContentComp(episodeId: Long, title: String, volume: Float, isRentalEpisode: Boolean, isLatestEpisode: Boolean)
    fun logNextEpisodeTap()
    fun logBookshelfTap()
    fun logViewFeaturedTab()
    fun logViewUpdatedTab()
}
