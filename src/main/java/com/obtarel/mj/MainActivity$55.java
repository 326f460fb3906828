/*
 * Observer for the deleted-items stream. When the value is true it reloads the magazines. It then
 * stores the server time as last_delete_item_check_time.
 */
package com.obtarel.mj;

import com.obtarel.mj.api.ApiClient;
import com.obtarel.mj.util.DateFormatter;

import rx.Observer;

final class MainActivity$55 implements Observer {
    final MainActivity activity;

    MainActivity$55(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object value) {
        if((Boolean)value) {
            MainActivity.reloadMagazines(this.activity);
        }

        // The check time moves forward whenever a value arrives, true or false, and the parsed
        // time is not -1. Completion and errors leave it unchanged.
        long serverTime = DateFormatter.getInstance().parse(ApiClient.getInstance().serverTime);
        if(serverTime != -1L) {
            this.activity.prefs.edit().putLong("last_delete_item_check_time", serverTime).apply();
        }
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
        new StringBuilder().append(e);
    }
}
