// Stand-in for the Repro SDK's configuration (io.repro:repro-android-sdk is not served here): the
// environment of a release build, where a failed soft assertion is only logged.
package io.repro.android;

public final class Config {
    public static final Env env = new Env();

    private Config() {
    }

    public static final class Env {
        public boolean getShouldCrashOnSoftAssertionFailed() {
            return false;
        }
    }
}
