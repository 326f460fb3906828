// Stand-in for SafeDK's instrumentation (injected by a build plugin; no package serves it): the
// hook placed at the start of Application.onCreate. SafeDK would start its ad monitoring here;
// with no ad network to monitor, it only notes that the application started.
package com.safedk.android.internal;

import android.content.Context;
import android.util.Log;

public final class DexBridge {

    private DexBridge() {
    }

    public static void appClassOnCreateBefore(Context application) {
        Log.d("SafeDK", "application onCreate: " + application.getPackageName());
    }
}
