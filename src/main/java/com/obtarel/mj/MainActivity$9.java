package com.obtarel.mj;

import com.obtarel.mj.api.ApiClient;
import com.obtarel.mj.api.ApiResponse;
import com.obtarel.mj.util.AppException;

import rx.f_2;

/**
 * Fetches user info and emits the body then completion, or a single error.
 */
final class MainActivity$9 implements f_2 {

    final MainActivity activity;

    MainActivity$9(MainActivity mainactivity) {
        this.activity =  mainactivity;
    }

    @Override
    public final void a(Object value) {
        rx.o subscriber = (rx.o) value;
        ApiResponse apiresponse = ApiClient.getInstance().fetchUserInfo();
        if (apiresponse.isSuccess()) {
            subscriber.a(apiresponse.getBody());
            subscriber.r_();
            return;
        } else {
            // Code 14 tags user info fetch failures.
            subscriber.a(new AppException(14, apiresponse.getError()));
            return;
        }
    }
}
