/*
 * Preference listener that rebuilds the options menu only when the changed key is "mjt". Calling
 * equals on the literal also handles a null key without throwing.
 */
package com.obtarel.mj;

import android.content.SharedPreferences;

// Refreshes the options menu when the "mjt" preference changes
final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final MainActivity activity;
    PrefsChangeListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("mjt".equals(key)) {
            activity.invalidateOptionsMenu();
        }
    }
}
