package com.obtarel.mj2.home

import androidx.lifecycle.withStarted

internal class StartedIntentProcessor(private val activity: HomeActivity) {
    suspend fun run() {
        // Runs once, as soon as the activity has reached at least STARTED
        activity.withStarted {
            // The three handlers run in this order on the same intent, each only once the activity
            // is at least STARTED.
            activity.processMjSchemeIntent(activity.intent)
            activity.checkAppShortcutEpisode(activity.intent)
            activity.processPendingIntent(activity.intent)
        }
    }
}
