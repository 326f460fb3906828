/*
 * Callbacks are kept in a list guarded by the entry's own monitor; adding is synchronized, and a
 * callback added twice is kept twice.
 */
package com.elvovia.ad.internal.cache;

import java.util.ArrayList;
import java.util.List;

/**
 * A cached asset; the callbacks added wait for it to load or fail.
 */
public class CacheEntry {
    private final List<CacheCallback> callbacks = new ArrayList<>();

    public synchronized void addCallback(CacheCallback callback) {
        callbacks.add(callback);
    }
}
