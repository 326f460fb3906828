/*
 * Subscriber for an Observable that emits Integers and drives the first load of the main screen. A
 * value of 0 sets up the main fragment on the UI thread. Completion or failure then reports the
 * first-load result, but only when hasFirstGetNewCall is false, and any error also restarts the
 * app.
 */
package com.obtarel.mj;

import rx.Subscriber;

final class MainActivity$38 extends Subscriber {
    final MainActivity activity;

    MainActivity$38(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object value) {
        Integer count = (Integer)value;
        // Only a non-null 0 sets up the fragment. The call is posted with runOnUiThread because
        // onNext can arrive on another thread.
        if(count != null && count.intValue() == 0) {
            this.activity.runOnUiThread(new MainActivity$38$1(this));
        }
    }

    @Override
    public final void onCompleted() {
        if(!this.activity.hasFirstGetNewCall()) {
            MainActivity.onFirstLoadComplete(this.activity);
        }
    }

    @Override
    public final void onError(Throwable e) {
        for(StackTraceElement element : e.getStackTrace()) {
            if(element.getClassName().contains("dena")) {
                new StringBuilder().append(element);
            }
        }

        // The failure is reported only when hasFirstGetNewCall is false. restartApp(31) runs after
        // it on every error, whatever that flag says.
        if(!this.activity.hasFirstGetNewCall()) {
            MainActivity.onFirstLoadFailed(this.activity);
        }

        this.activity.restartApp(31);
    }
}
