// Stand-in for the analytics SDK of the older screens (Fabric Answers-like, obfuscated names kept;
// not served, and its service is gone): custom events go to logcat.
package com.b.a.a;

import android.util.Log;

public final class a_2 {

    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 c() {
        return INSTANCE;
    }

    public void a(l event) {
        Log.i("Answers", "custom event " + event.name + " " + event.attributes);
    }
}
