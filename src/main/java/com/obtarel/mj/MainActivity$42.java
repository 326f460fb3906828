/*
 * Observable source for the update check. It asks the API for updates since the stored
 * last_update_check_time and emits the raw response body string, or fails with AppException code
 * 18.
 */
package com.obtarel.mj;

import com.obtarel.mj.api.ApiClient;
import com.obtarel.mj.api.ApiResponse;
import com.obtarel.mj.util.AppException;

import rx.Observable;
import rx.Subscriber;

final class MainActivity$42 implements Observable.OnSubscribe {
    final MainActivity activity;

    MainActivity$42(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object value) {
        Subscriber subscriber = (Subscriber)value;
        // Stored time divided by 1000 with integer division, for example 1500 becomes 1. The
        // default 0 asks for updates since time 0.
        long lastCheckTime = this.activity.prefs.getLong("last_update_check_time", 0L) / 1000L;
        ApiResponse response = ApiClient.getInstance().getUpdates(lastCheckTime);
        if(response.isSuccess()) {
            subscriber.onNext(response.getBody());
            subscriber.onCompleted();
        } else {
            subscriber.onError(new AppException(18, response.getError()));
        }
    }
}
