/*
 * Applies the settings response only when MainActivity.getStatus(client.state) is 0. It parses the
 * result object and writes each present flag into preferences, refreshing the menu where needed.
 * It then chooses between delta sync, a reset of cached items, or a local contents deletion, and
 * passes the result to the remaining MainActivity settings steps. A JSON error is routed to this
 * observer's own onError and stops processing. Both completion and error post a loading dismissal
 * to the UI thread.
 */
package com.obtarel.mj;

import com.obtarel.mj.api.ApiClient;
import com.obtarel.mj.log.LogLimiter;
import com.obtarel.mj.util.AppException;
import com.obtarel.mj.util.DeviceChecker;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;

// Applies the settings response from the server
final class SettingsCallback implements Observer {
    final MainActivity activity;
    SettingsCallback(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onNext(Object value) {
        final String responseBody = (String) value;
        ApiClient client = ApiClient.getInstance();
        // Any other status skips the whole body and leaves preferences untouched. Stream
        // completion still posts the dismissal through onCompleted.
        if (MainActivity.getStatus(client.state) == 0) {
            // Stays false when get_delta_v2_on is absent or null, so the non-delta branch is taken
            // further down.
            boolean deltaOn = false;
            JSONObject json = null;
            try {
                json = new JSONObject(responseBody).getJSONObject("result");
                // indies on/off
                boolean indiesOn = json.getInt("indies_on") == 1;
                // indies_on is required: getInt throws JSONException when it is missing, which
                // aborts every later setting.
                activity.prefs.edit().putBoolean("indies_on", indiesOn).apply();
                activity.invalidateOptionsMenu();
                // get_delta_v2 on/off
                if (!json.isNull("get_delta_v2_on")) {
                    // Only the value 1 turns it on; 0 or 2 both read as off.
                    deltaOn = json.getInt("get_delta_v2_on") == 1;
                }
                // on/off for store feature
                if (json.has("store")) {
                    int storeOn = json.getJSONObject("store").getInt("store_on");
                    // Stored as the raw integer rather than a boolean, so any value the server
                    // sends is kept as is.
                    activity.prefs.edit().putInt("store_on", storeOn).apply();
                    activity.invalidateOptionsMenu();
                }
                // on/off for Auser
                if (json.has("auser")) {
                    int auserOn = json.getJSONObject("auser").getInt("auser_on");
                    activity.prefs.edit().putInt("auser_on", auserOn).apply();
                }
                // on/off for Coin Unlock
                if (json.has("unlock")) {
                    int unlockOn = json.getJSONObject("unlock").getInt("unlock_coin_on");
                    activity.prefs.edit().putInt("unlock_coin_on", unlockOn).apply();
                }
                // on/off for Test User
                if (json.has("is_test_user")) {
                    int isTestUser = json.getInt("is_test_user");
                    activity.prefs.edit().putInt("is_test_user", isTestUser).apply();
                }
                // ad settings
                if (json.has("ad")) {
                    JSONObject adJson = json.getJSONObject("ad");
                    // Once "five" is present, all three keys inside it are required. A missing one
                    // throws before any of the three is stored.
                    if (adJson.has("five")) {
                        JSONObject fiveJson = adJson.getJSONObject("five");
                        int fiveOn = fiveJson.getInt("five_on");
                        int fiveLoading = fiveJson.getInt("loading_enabled_only_wifi");
                        int fivePlayback = fiveJson.getInt("playback_enabled_only_wifi");
                        activity.prefs.edit().putInt("five_on", fiveOn).apply();
                        activity.prefs.edit().putInt("five_loading_enabled_only_wifi", fiveLoading).apply();
                        activity.prefs.edit().putInt("playback_enabled_only_wifi", fivePlayback).apply();

                        // This device map call runs only after the three "five" values have been
                        // stored.
                        DeviceChecker checker = new DeviceChecker();
                        com.c.a.a_2.a().a(checker.toMap());
                    }
                }
                // peak time log limit flag
                if (json.has("peak_time_log_limit_on")) {
                    // Set through LogLimiter rather than written to preferences like the other
                    // flags.
                    LogLimiter.setPeakTimeLimitOn(json.getInt("peak_time_log_limit_on") == 1);
                }
                // filenames_json flag
                if (!json.isNull("filenames_json_on")) {
                    boolean flag = json.getInt("filenames_json_on") == 1;
                    activity.prefs.edit().putBoolean("filenames_json_on", flag).apply();
                }
            } catch (JSONException e) {
                // Calling onError directly takes the same path as a stream error and posts
                // SettingsErrorTask. Settings written before the failure stay in preferences.
                this.onError(new AppException(44, e));
                return;
            }
            // When handleForceUpdate returns true, the sync choice and every later settings step
            // are skipped.
            if (MainActivity.handleForceUpdate(activity, json)) {
                return;
            }
            // With hasFirstGetNewCall true, deltaOn chooses between fetching delta updates and a
            // three-step sequence: clear cached items, reset the check time, schedule a refresh.
            // Otherwise, local contents are deleted with an empty id array.
            if (activity.hasFirstGetNewCall()) {
                if (deltaOn) {
                    MainActivity.fetchDeltaUpdates(activity);
                } else {
                    MainActivity.clearCachedItems(activity);
                    MainActivity.resetNewItemCheckTime(activity);
                    MainActivity.scheduleRefresh(activity);
                }
            } else {
                MainActivity.deleteLocalContents(activity, new long[0]);
            }
            // These five steps run after either branch above. Three of them receive the parsed
            // result object.
            MainActivity.applyDeltaSettings(activity, json);
            MainActivity.applyAdSettings(activity, json);
            MainActivity.updateNavigation(activity);
            MainActivity.updateTabs(activity);
            MainActivity.applyFeatureFlags(activity, json);
        }
    }
    @Override
    public final void onCompleted() {
        // Posted with runOnUiThread so dismissLoading runs on the UI thread. The TimerTask
        // subclass serves only as a Runnable here.
        activity.runOnUiThread(new SettingsCompletedTask(this));
    }
    @Override
    public final void onError(Throwable e) {
        new StringBuilder().append(e);
        // Errors dismiss the loading indicator the same way that completion does.
        activity.runOnUiThread(new SettingsErrorTask(this));
    }
}
