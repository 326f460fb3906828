// Stand-in for SafeDK's instrumentation (injected by a build plugin; no package serves it): the
// hook placed in dispatchTouchEvent of ad views. It passes the touch through untouched; the
// view's own dispatch handles it.
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;
import android.view.View;

public final class DetectTouchUtils {

    private DetectTouchUtils() {
    }

    public static void viewOnTouch(String sdkPackage, View view, MotionEvent event) {
    }
}
