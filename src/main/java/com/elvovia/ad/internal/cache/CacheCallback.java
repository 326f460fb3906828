/*
 * Gets one of two outcomes: the loaded URL, or an AdError describing the failure.
 */
package com.elvovia.ad.internal.cache;

import com.elvovia.ad.internal.AdError;

/**
 * Told when a cache entry has loaded (with its URL) or failed.
 */
public interface CacheCallback {
    void onLoaded(String url);

    void onFailure(AdError error);
}
