// Stand-in for the Repro SDK's log (io.repro:repro-android-sdk is not served here): the SDK
// internals' messages go to logcat under the tag "Repro"; a(...) is a failed soft assertion.
package io.repro.android;

public final class Log {
    private static final String TAG = "Repro";

    private Log() {
    }

    public static void v(String message) {
        android.util.Log.v(TAG, message);
    }

    public static void v(String message, Throwable e) {
        android.util.Log.v(TAG, message, e);
    }

    public static void d(String message) {
        android.util.Log.d(TAG, message);
    }

    public static void d(String message, Throwable e) {
        android.util.Log.d(TAG, message, e);
    }

    public static void w(String message) {
        android.util.Log.w(TAG, message);
    }

    public static void w(String message, Throwable e) {
        android.util.Log.w(TAG, message, e);
    }

    public static void e(String message) {
        android.util.Log.e(TAG, message);
    }

    public static void e(String message, Throwable e) {
        android.util.Log.e(TAG, message, e);
    }

    public static void a(String message) {
        android.util.Log.e(TAG, "Assertion failed: " + message);
    }

    public static void a(String message, Throwable e) {
        android.util.Log.e(TAG, "Assertion failed: " + message, e);
    }
}
