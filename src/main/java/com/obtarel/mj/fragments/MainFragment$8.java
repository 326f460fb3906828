package com.obtarel.mj.fragments;

import com.google.gson.JsonObject;

import com.koushikdutta.async.future.FutureCallback;

/**
 * Receives the answer to the favorite-update check that onResume sends. On success it stamps the
 * check time, which the next request sends as its starting point, sets hasUpdate from "has_update"
 * and rebuilds the options menu.
 */
final class MainFragment$8 implements FutureCallback {
    final MainFragment fragment;

    MainFragment$8(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onCompleted(Exception e, Object o) {
        JsonObject response = (JsonObject) o;
        // On an error or a dead activity nothing is saved, so the next check reuses the old time.
        if (!fragment.isActivityDead() && e == null) {
            fragment.mPrefs.edit().putLong("indies_last_fav_update_check_time", System.currentTimeMillis()).apply();

            if (response.has("result")) {
                JsonObject result = response.get("result").getAsJsonObject();
                if (result.has("has_update")) {
                    try {
                        // Only the value 1 counts as an update; values that do not read as an int
                        // are dropped by the catch.
                        fragment.hasUpdate = result.get("has_update").getAsInt() == 1;
                        fragment.getActivity().invalidateOptionsMenu();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }
}
