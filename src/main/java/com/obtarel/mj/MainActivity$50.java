package com.obtarel.mj;

import rx.Observer;

/**
 * Observer for the content-by-id stream. It remembers the last emitted Boolean. When the stream
 * ends, by completion or by error, queuedIds is cleared.
 */
final class MainActivity$50 implements Observer {
    private boolean hasContent;
    final MainActivity activity;

    MainActivity$50(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object value) {
        // Unboxes the emitted value, so a null would throw. If nothing is emitted, hasContent
        // keeps its default of false.
        this.hasContent = (Boolean)value;
    }

    @Override
    public final void onCompleted() {
        this.activity.queuedIds = null;
        // True reloads the magazines, and false calls notifyDeleteComplete instead.
        if(this.hasContent) {
            MainActivity.reloadMagazines(this.activity);
        } else {
            this.activity.notifyDeleteComplete();
        }
    }

    @Override
    public final void onError(Throwable e) {
        new StringBuilder().append(e);
        MainActivity.logException("get_contents_by_ids rx received error", e);
        this.activity.queuedIds = null;
    }
}
