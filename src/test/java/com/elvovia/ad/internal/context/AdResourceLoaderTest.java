/*
 * Tests AdResourceLoader.awaitResources, which waits on the cache entries of an ad's required
 * assets and ends in one ready call or one error. The await helper builds the assets and fake
 * entries, records either outcome in events and returns the entries, so a test can fire their
 * callbacks by hand. idle then moves the main looper's clock forward, so any message the loader
 * posted with a delay runs before events is checked.
 */
package com.elvovia.ad.internal.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.elvovia.ad.internal.AdError;
import com.elvovia.ad.internal.AdErrorCode;
import com.elvovia.ad.internal.ad.AdAsset;
import com.elvovia.ad.internal.cache.CacheCallback;
import com.elvovia.ad.internal.cache.CacheEntry;
import com.elvovia.ad.internal.cache.CacheRefs;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The app's Application class (com.obtarel.mj.App) does not compile yet; the loader needs none of it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdResourceLoaderTest {
    /**
     * Loads nothing: it keeps the callback awaitResources registers, so a test can call onLoaded
     * or onFailure on it. A null callback means the entry was never waited on.
     */
    static final class Entry extends CacheEntry {
        CacheCallback callback;

        @Override
        public synchronized void addCallback(CacheCallback callback) {
            this.callback = callback;
        }
    }

    private final List<String> events = new ArrayList<>();

    private Entry[] await(boolean... required) {
        ArrayList<AdAsset> assets = new ArrayList<>();
        Map<AdAsset, CacheEntry> entries = new HashMap<>();
        Entry[] created = new Entry[required.length];
        for (int i = 0; i < required.length; i++) {
            AdAsset asset = new AdAsset();
            asset.required = required[i];
            assets.add(asset);
            // created keeps the entries in the order of the required flags, so index i matches the
            // i-th asset.
            entries.put(asset, created[i] = new Entry());
        }
        AdResourceLoader.awaitResources(null, assets, new CacheRefs(entries), () -> events.add("ready"),
                (AdError e) -> events.add(e.code.name()));
        return created;
    }

    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void readyOnceEveryRequiredAssetHasLoaded() {
        Entry[] entries = await(true, false, true);
        // The optional middle asset gets no callback, because only required assets are awaited.
        assertNull(entries[1].callback);
        entries[0].callback.onLoaded("a");
        entries[2].callback.onLoaded("c");
        // This failure arrives after every required asset has loaded, so it adds no error.
        entries[2].callback.onFailure(new AdError(AdErrorCode.LOAD_AD_ERROR_RESOURCE_LOAD_TIMEOUT_ERROR, null, null));
        // Eleven seconds pass on the looper clock, and ready is still recorded once and alone.
        idle(11);
        assertEquals(Arrays.asList("ready"), events);
    }

    @Test
    public void firstFailureEndsTheWait() {
        Entry[] entries = await(true, true);
        entries[0].callback.onFailure(new AdError(AdErrorCode.LOAD_AD_ERROR_RESOURCE_LOAD_TIMEOUT_ERROR, "io", null));
        // A load after the failure adds no ready, because the first failure has already ended the
        // wait.
        entries[1].callback.onLoaded("b");
        idle(11);
        assertEquals(Arrays.asList("LOAD_AD_ERROR_RESOURCE_LOAD_TIMEOUT_ERROR"), events);
    }
}
