package io.repro.android;

public class Assert {

    /**
     * Logs the failure and only throws when the environment enables crashing on soft assertions;
     * otherwise execution continues.
     */
    public static void assertFailed(String message) {
        Log.a(message);

        // crash if the soft assertion crash flag is on
        if (Config.env.getShouldCrashOnSoftAssertionFailed()) throw new AssertionError(message);
    }

    public static void assertFailed(String message, Throwable e) {
        Log.a(message, e);

        // crash if the soft assertion crash flag is on
        if (Config.env.getShouldCrashOnSoftAssertionFailed()) throw new AssertionError(message, e);
    }
}
