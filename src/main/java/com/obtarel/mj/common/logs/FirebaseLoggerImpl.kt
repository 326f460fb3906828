/*
 * Sends each logging call as one Firebase Analytics event and builds its parameter Bundle inline.
 * Viewer events carry episode id, title and volume, and the completion event adds a type label
 * chosen from two flags. The tab methods log the standard screen-view event with a fixed screen
 * name instead of a custom event name.
 */
package com.obtarel.mj.common.logs

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import javax.inject.Inject

class FirebaseLoggerImpl @Inject constructor(private val firebaseAnalytics: FirebaseAnalytics) :
    FirebaseLogger {


    override fun logViewContent(episodeId: Long, title: String, volume: Float) {
        firebaseAnalytics.logEvent(
            "view_content",
            bundleOf(
                "episode_id" to episodeId,
                "title" to title,
                "volume" to volume,
            )
        )
    }

    override fun logViewCancel() {
        firebaseAnalytics.logEvent(
            "view_cancel",
            bundleOf()
        )
    }

    override fun logViewContentComp(
        episodeId: Long,
        title: String,
        volume: Float,
        isRentalEpisode: Boolean,
        isLatestEpisode: Boolean
    ) {
        // The label is picked in order, so rental wins over latest: both flags true gives the
        // rental label. Latest alone gives the second label, and neither gives the third.
        firebaseAnalytics.logEvent(
            "view_content_comp",
            bundleOf(
                "episode_id" to episodeId,
                "title" to title,
                "volume" to volume,
                "type" to if (isRentalEpisode) {
                    "レンタル話"
                } else if (isLatestEpisode) {
                    "無料話_最新話"
                } else {
                    "無料話"
                }
            )
        )
    }

    override fun logNextEpisodeTap() {
        firebaseAnalytics.logEvent(
            "view_next_episode_tap",
            bundleOf()
        )
    }

    override fun logBookshelfTap() {
        println("devuser: hogemoge")
        firebaseAnalytics.logEvent(
            "bookshell_tap",
            bundleOf(
                "fromStore" to false
            )
        )
    }

    override fun logViewFeaturedTab() {
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            ParametersBuilder().apply {
                // Screen-view events differ only by this screen_name value, which is distinct for
                // the featured and updated tab methods.
                param("screen_name", "連載マンガ_おすすめ")
            }.bundle
        )
    }

    override fun logViewUpdatedTab() {
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            ParametersBuilder().apply {
                param("screen_name", "連載マンガ_更新")
            }.bundle
        )
    }
}
