// Stand-in for SafeDK's instrumentation (AppLovin's ad-review build plugin injects these calls;
// no package serves them): the log call placed before each wrapped startActivity, passed to logcat.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
