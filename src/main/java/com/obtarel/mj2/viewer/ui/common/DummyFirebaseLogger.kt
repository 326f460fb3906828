/*
 * Implements FirebaseLogger with empty bodies, so code needing a logger runs while every event
 * call records nothing.
 */
package com.obtarel.mj2.viewer.ui.common

import com.obtarel.mj.common.logs.FirebaseLogger

/** No-op [FirebaseLogger]. */
object DummyFirebaseLogger : FirebaseLogger {
    override fun logBookshelfTap() {
    }

    override fun logNextEpisodeTap() {
    }

    /**
     * Episode id, title and volume are accepted and discarded.
     */
    override fun logViewContent(episodeId: Long, title: String, volume: Float) {
    }

    override fun logViewContentComp(
        episodeId: Long,
        title: String,
        volume: Float,
        isRentalEpisode: Boolean,
        isLatestEpisode: Boolean,
    ) {
    }

    override fun logViewFeaturedTab() {
    }

    override fun logViewUpdatedTab() {
    }

    override fun logViewCancel() {
    }
}
