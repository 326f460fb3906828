/*
 * Logs an app launch started from a notification. type is written as a quoted string and
 * fresh_launch as a JSON boolean. getEntries is public here, unlike the protected method in most
 * events.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

public class LaunchedViaNotification extends Log {
    private final String type;
    private final boolean freshLaunch;

    public LaunchedViaNotification(String Type, boolean freshLaunch) {
        this.actType = "launched_via_notification";
        this.type = Type;
        this.freshLaunch = freshLaunch;
    }

    @Override
    public String getEntries() {
        return "\"type\":\"" + type + "\"," +
               "\"fresh_launch\":" + freshLaunch;
    }
}
