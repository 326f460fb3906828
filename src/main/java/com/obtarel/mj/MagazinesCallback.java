/*
 * Observer for the magazine load. Each emitted list is handed to MainActivity.onMagazinesLoaded.
 * On error, the error state is shown only when hasFirstGetNewCall() is false, and restartApp(3)
 * runs in every error case.
 */
package com.obtarel.mj;

import com.obtarel.mj.model.Magazine;

import java.util.List;

import rx.Observer;

// Receives the loaded magazines list
final class MagazinesCallback implements Observer {
    final MainActivity activity;
    MagazinesCallback(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onNext(Object object) {
        List<Magazine> magazines = (List<Magazine>) object;
        MainActivity.onMagazinesLoaded(activity, magazines);
    }
    @Override
    public final void onCompleted() {
    }
    @Override
    public final void onError(Throwable e) {
        new StringBuilder().append(e);
        if (!activity.hasFirstGetNewCall()) {
            MainActivity.showErrorState(activity);
        }
        activity.restartApp(3);
    }
}
