/*
 * Waits for an ad's required assets to finish caching. It gathers the cache entry of each required
 * asset, starts a timeout timer that reports a resource-load timeout error, and registers one
 * shared ResourceCountdown with every entry. The countdown reports readiness or failure only when
 * it can cancel that timer.
 */
package com.elvovia.ad.internal.context;

import com.elvovia.ad.internal.AdError;
import com.elvovia.ad.internal.AdErrorCode;
import com.elvovia.ad.internal.ad.AdAsset;
import com.elvovia.ad.internal.cache.CacheEntry;
import com.elvovia.ad.internal.cache.CacheRefs;
import com.elvovia.ad.internal.time.Clock;
import com.elvovia.ad.internal.time.TimeoutCallback;
import com.elvovia.ad.internal.time.TimeoutTimer;

import java.util.ArrayList;

public abstract class AdResourceLoader {

    public static void awaitResources(
            final Clock clock,
            ArrayList<AdAsset> adAssets,
            CacheRefs cacheRefs,
            final OnResourcesReady onAllLoaded,
            final OnLoadError onError) {

        // only the required assets are waited for
        ArrayList<CacheEntry> resources = new ArrayList<CacheEntry>();
        for (AdAsset adAsset : adAssets) {
            if (adAsset.required) {
                resources.add(cacheRefs.entries.get(adAsset));
            }
        }
        // With no required assets, readiness is reported at once and no timer is started.
        if (resources.isEmpty()) {
            onAllLoaded.onReady();
            return;
        }

        TimeoutCallback onTimeout = () -> AdResourceLoader.failOnTimeout(onError);

        TimeoutTimer timer = new TimeoutTimer(clock, onTimeout);
        timer.start();

        // The countdown starts at the number of required entries, so readiness waits until each
        // entry has called back once.
        ResourceCountdown countdown =
                new ResourceCountdown(resources.size(), onAllLoaded, onError, timer);
        for (CacheEntry entry : resources) {
            entry.addCallback(countdown);
        }
    }

    public static void failOnTimeout(OnLoadError onError) {
        onError.onError(
                new AdError(
                        AdErrorCode.LOAD_AD_ERROR_RESOURCE_LOAD_TIMEOUT_ERROR, null, null));
    }
}
