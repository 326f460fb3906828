/*
 * TimerTask whose every run calls checkForUpdates on the activity. The timer it is scheduled on
 * decides how often that happens.
 */
package com.obtarel.mj;

import java.util.TimerTask;

final class MainActivity$45 extends TimerTask {
    final MainActivity activity;

    MainActivity$45(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity.checkForUpdates(this.activity);
    }
}
