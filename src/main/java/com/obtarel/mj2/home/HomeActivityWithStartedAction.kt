/*
 * Runs the launch intent through the scheme, app-shortcut and pending-extra handlers, in that
 * order.
 */
package com.obtarel.mj2.home

class HomeActivityWithStartedAction(
    private val activity: HomeActivity,
) : () -> Unit {
    override fun invoke() {
        activity.processMjSchemeIntent(activity.intent)
        activity.checkAppShortcutEpisode(activity.intent)
        activity.processPendingIntent(activity.intent)
    }
}
