/*
 * Fetches user info when subscribed.
 */
package com.obtarel.mj;

import com.obtarel.mj.api.ApiClient;
import com.obtarel.mj.api.ApiResponse;
import com.obtarel.mj.util.AppException;

import rx.Observable;
import rx.Subscriber;

final class MainActivity$9 implements Observable.OnSubscribe {

    final MainActivity activity;

    MainActivity$9(MainActivity mainactivity) {
        this.activity =  mainactivity;
    }

    @Override
    public final void call(Object value) {
        Subscriber subscriber = (Subscriber) value;
        // fetchUserInfo returns its ApiResponse directly, so the call blocks whichever thread
        // subscribes.
        ApiResponse apiresponse = ApiClient.getInstance().fetchUserInfo();
        if (apiresponse.isSuccess()) {
            subscriber.onNext(apiresponse.getBody());
            subscriber.onCompleted();
            return;
        } else {
            // On failure the response's error is wrapped with code 14. Each path sends exactly one
            // terminal signal, and success sends onNext before onCompleted.
            subscriber.onError(new AppException(14, apiresponse.getError()));
            return;
        }
    }
}
