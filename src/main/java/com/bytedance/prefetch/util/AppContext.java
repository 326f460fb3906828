/*
 * Keeps one static Context that init sets and getContext reads; getContext returns null until init
 * gets a non-null context.
 */
package com.bytedance.prefetch.util;

import android.content.Context;

public class AppContext {
    private static Context appContext;

    public static Context getContext() {
        return appContext;
    }

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        // Stores the application context when there is one, otherwise the context passed in.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            appContext = applicationContext;
        } else {
            appContext = context;
        }
    }
}
