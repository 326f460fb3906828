/*
 * Each required cache entry calls into one shared instance, which updates pendingCount under lock.
 * It then reports to a listener outside the lock, and only when timer.cancel() returns true.
 */
package com.elvovia.ad.internal.context;

import com.elvovia.ad.internal.AdError;
import com.elvovia.ad.internal.cache.CacheCallback;
import com.elvovia.ad.internal.time.TimeoutTimer;

/**
 * Counts down the pending resources and reports once all are loaded or one fails.
 */
public final class ResourceCountdown implements CacheCallback {
    public final Object lock = new Object();
    public final OnResourcesReady onAllLoaded;
    public final OnLoadError onError;
    public final TimeoutTimer timer;
    public int pendingCount;
    public boolean finished = false;

    public ResourceCountdown(int asset_count_v, OnResourcesReady onAllLoadedCallback_v, OnLoadError onError_v, TimeoutTimer timer_v) {
        pendingCount = asset_count_v;
        onAllLoaded = onAllLoadedCallback_v;
        onError = onError_v;
        timer = timer_v;
    }

    @Override
    public final void onLoaded(String url) {
        int pendingCountSnapshot;

        synchronized (lock) {
            // The count is decremented before finished is checked, so it keeps falling after a
            // failure; with 3 pending, the third onLoaded sees 0 and reports.
            pendingCountSnapshot = --pendingCount;
            if (finished) {
                return;
            }
            if (pendingCountSnapshot > 0) {
                return;
            }
        }

        if (timer.cancel()) {
            onAllLoaded.onReady();
        }
    }

    @Override
    public final void onFailure(AdError error) {
        synchronized (lock) {
            if (finished) {
                return;
            }
            // A failure arriving after every entry has loaded is ignored.
            if (pendingCount == 0) {
                return;
            }
            // Setting finished makes later loads and failures return early.
            finished = true;
        }

        if (timer.cancel()) {
            onError.onError(error);
        }
    }
}
