/*
 * Subscriber for the manga-by-id stream. It ignores values and clears savedIds on completion and
 * on error, so each list of manga ids is used once.
 */
package com.obtarel.mj;

import rx.Subscriber;

final class MainActivity$52 extends Subscriber {
    final MainActivity activity;

    MainActivity$52(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object value) {
    }

    @Override
    public final void onCompleted() {
        this.activity.savedIds = null;
    }

    @Override
    public final void onError(Throwable e) {
        new StringBuilder().append(e);
        // Logs the error under a "get_manga_by_ids" message before clearing savedIds.
        MainActivity.logException("get_manga_by_ids rx received error", e);
        this.activity.savedIds = null;
    }
}
