/*
 * Handles the reply of an asynchronous favorites update check. Unless the activity reports
 * isActive(), a reply without an exception stamps the check time and folds its has_update flag
 * into the indies_fav_updated preference. The options menu is then refreshed.
 */
package com.obtarel.mj;

import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;

// Stores whether indies favorites have updates
final class FavoriteUpdateCallback implements FutureCallback {
    final MainActivity activity;
    FavoriteUpdateCallback(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onCompleted(Exception exception, Object response) {
        JsonObject response_ = (JsonObject) response;
        if (activity.isActive()) {
            return;
        }
        if (exception != null) {
            new StringBuilder().append(exception);
        } else {
            // The check time is stored for every reply that arrives without an exception, even one
            // that has no "result" or no "has_update".
            activity.prefs.edit().putLong("indies_last_fav_update_check_time", System.currentTimeMillis()).apply();
            if (response_.has("result")) {
                JsonObject result = response_.get("result").getAsJsonObject();
                if (result.has("has_update")) {
                    try {
                        SharedPreferences prefs = activity.prefs;
                        boolean prevUpdated = prefs.getBoolean("indies_fav_updated", false);
                        // The flag is sticky because the stored value is ORed in. Stored false
                        // with has_update 1 gives true; stored true with has_update 0 stays true.
                        // Only a write elsewhere can clear it.
                        prefs.edit().putBoolean("indies_fav_updated", prevUpdated || result.get("has_update").getAsInt() == 1).apply();
                        activity.invalidateOptionsMenu();
                    } catch (Exception e) {
                        new StringBuilder().append(e);
                    }
                }
            }
        }
    }
}
