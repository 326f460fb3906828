/*
 * Observer for the get_magazines stream. It ignores values and completion. On error it only logs
 * the throwable under a "get_magazines" message.
 */
package com.obtarel.mj;

import rx.Observer;

final class MainActivity$46 implements Observer {
    final MainActivity activity;

    MainActivity$46(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object value) {
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
        new StringBuilder().append(e);
        MainActivity.logException("get_magazines rx received error", e);
    }
}
