/*
 * Passes the viewer's start and stop events to its presenter together with activity.episode.
 * setUpViewer registers it only after episode is assigned, because both callbacks read it.
 */
package com.obtarel.mj.viewer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ViewerActivityLifecycleObserver(private val activity: ViewerActivity) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        activity.viewerPresenter.onStart(activity.episode)
    }

    override fun onStop(owner: LifecycleOwner) {
        // Obsolete files are deleted even when the notification is skipped.
        if (!activity.skipResumeNotif) { activity.viewerPresenter.sendResumeNotification(activity, activity.episode) }
        activity.viewerPresenter.deleteObsoleteFiles(activity.episode)
        super.onStop(owner)
    }
}
