/*
 * Observer for the delta stream. Emitted items are ignored, completion records the last check time
 * in preferences, and an error is logged and triggers activity.restartApp(10).
 */
package com.obtarel.mj;

import com.obtarel.mj.api.ApiClient;
import com.obtarel.mj.util.DateFormatter;

import rx.Observer;

// Stores the last check time after a delta update
final class DeltaTimestampCallback implements Observer {
    final MainActivity activity;
    DeltaTimestampCallback(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onNext(Object response) {
    }
    @Override
    public final void onCompleted() {
        DateFormatter formatter = DateFormatter.getInstance();
        ApiClient client = ApiClient.getInstance();
        long timestamp = formatter.calcLastCheckTime(client.state);
        // When calcLastCheckTime returns -1, nothing is written, so the earlier
        // last_new_item_check_time value stays in preferences.
        if (timestamp != -1L) {
            activity.prefs.edit().putLong("last_new_item_check_time", timestamp).apply();
        }
    }
    @Override
    public final void onError(Throwable e) {
        new StringBuilder().append(e);
        MainActivity.logError("get_delta_v2 rx received error", e);
        activity.restartApp(10);
    }
}
