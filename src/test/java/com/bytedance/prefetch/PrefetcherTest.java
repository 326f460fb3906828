/*
 * Checks the loader registry of Prefetcher.ConfigBuilder: loaders are told apart by the string
 * they return, the first loader for a string wins, and once Prefetcher.create has taken the
 * builder, later registrations and retry settings leave it as it was.
 */
package com.bytedance.prefetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class PrefetcherTest {
    interface Cover extends PrefetchItem {}

    interface Page extends PrefetchItem {}

    /**
     * Loader2 has a single no-argument method, so the lambda is the loader, and it returns the
     * given key.
     */
    private static <T extends PrefetchItem> Loader2<T> loader(String key) {
        return () -> key;
    }

    @Test
    public void registersOneLoaderPerKeyUntilTheJobIsCreated() {
        Prefetcher.ConfigBuilder config = new Prefetcher.ConfigBuilder("home") {
            @Override
            public boolean shouldRun() {
                return true;
            }
        };
        Loader2<Cover> covers = loader("covers");
        // Page's loader returns the same "covers" key as Cover's, so it is dropped; the map keeps
        // one entry, the first instance.
        config.registerLoader(Cover.class, covers).registerLoader(Page.class, loader("covers"));
        assertEquals(1, config.getCodecLoaders().size());
        assertSame(covers, config.getCodecLoaders().get(Cover.class));

        Prefetcher.create(null, config);
        // After create, even a loader with a new key is not added, and setRetryCount(5) leaves the
        // count at 2.
        config.registerLoader(Page.class, loader("pages")).setRetryCount(5);
        assertEquals(1, config.getCodecLoaders().size());
        assertEquals(2, config.getRetryCount());
    }
}
