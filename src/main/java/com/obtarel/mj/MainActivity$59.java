/*
 * Defers an update check, and skips it if the activity is already gone when the Runnable runs.
 */
package com.obtarel.mj;

import com.obtarel.mj.download.DownloadManager;

final class MainActivity$59 implements Runnable {

    final MainActivity activity;

    MainActivity$59(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void run() {
        if (!activity.isGone()) {
            // The result arrives through MainActivity$59$1 callbacks, not through a return value.
            DownloadManager.getInstance().checkForUpdates(activity,
                new MainActivity$59$1(this));
        }
    }
}
