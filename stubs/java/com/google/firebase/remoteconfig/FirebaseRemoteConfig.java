// Stand-in for Firebase Remote Config (firebase-config is not served here). It keeps the fetch
// settings; with no Remote Config server to reach, a fetch fails and nothing is ever activated, so
// no remote key exists, the getters give Remote Config's static defaults, and the app goes on with
// its own defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.Collections;
import java.util.Set;

public final class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Nothing was ever fetched, so there is nothing to activate. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public synchronized Task<Void> fetch() {
        // This stub always fails. Firebase's fetch contacts the Remote Config backend, throttled
        // by the minimum interval.
        return Tasks.forException(new IOException(
                "No Remote Config server can be reached (minimum fetch interval "
                        + settings.getMinimumFetchIntervalInSeconds() + " s)"));
    }

    /**
     * Ignores the prefix and is always empty here.
     */
    public Set<String> getKeysByPrefix(String prefix) {
        return Collections.emptySet();
    }

    public String getString(String key) {
        return "";
    }

    public double getDouble(String key) {
        return 0.0;
    }

    public long getLong(String key) {
        return 0L;
    }

    public boolean getBoolean(String key) {
        return false;
    }
}
