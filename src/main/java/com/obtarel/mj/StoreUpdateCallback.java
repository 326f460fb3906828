/*
 * Handles the reply of an asynchronous store update check. Unless isActive() is true, a reply
 * without an exception has its result.has_update folded into the store_updated preference, and the
 * options menu is then refreshed.
 */
package com.obtarel.mj;

import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;

// Stores whether the store has updates
final class StoreUpdateCallback implements FutureCallback {
    final MainActivity activity;
    StoreUpdateCallback(MainActivity activity) {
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
            // Unlike the favorites check, no check time is stored here, so only the flag can
            // change.
            if (response_.has("result")) {
                JsonObject result = response_.get("result").getAsJsonObject();
                if (result.has("has_update")) {
                    try {
                        SharedPreferences prefs = activity.prefs;
                        boolean prevUpdated = prefs.getBoolean("store_updated", false);
                        // The flag is sticky because the stored value is ORed in. Stored true with
                        // has_update 0 stays true; stored false with has_update 1 becomes true.
                        prefs.edit().putBoolean("store_updated", prevUpdated || result.get("has_update").getAsInt() == 1).apply();
                        activity.invalidateOptionsMenu();
                    } catch (Exception e) {
                        new StringBuilder().append(e);
                    }
                }
            }
        }
    }
}
