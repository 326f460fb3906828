package com.obtarel.mj.log;

/** Whether the server asks clients to limit their logs at peak time (its "peak_time_log_limit_on" flag). */
public final class LogLimiter {

    private static volatile boolean peakTimeLimitOn;

    private LogLimiter() {
    }

    public static void setPeakTimeLimitOn(boolean on) {
        peakTimeLimitOn = on;
    }

    public static boolean isPeakTimeLimitOn() {
        return peakTimeLimitOn;
    }
}
