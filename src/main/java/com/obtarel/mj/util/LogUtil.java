/*
 * Each instance collects one message with a priority, debug unless e was called; e switches it to
 * error and appends text without a separator, so repeated calls run the pieces together.
 */
package com.obtarel.mj.util;

import android.util.Log;

/** A log line built in steps: {@code LogUtil.t(TAG).e("message").out()} writes it to logcat. */
public final class LogUtil {

    private final String tag;
    private int priority = Log.DEBUG;
    private final StringBuilder message = new StringBuilder();

    private LogUtil(String tag) {
        this.tag = tag;
    }

    public static LogUtil t(String tag) {
        return new LogUtil(tag);
    }

    public LogUtil e(String text) {
        priority = Log.ERROR;
        message.append(text);
        return this;
    }

    public void out() {
        Log.println(priority, tag, message.toString());
    }
}
