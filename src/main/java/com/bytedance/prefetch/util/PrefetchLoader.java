/*
 * Keeps the context and the builder for the job; freezing is the last step of construction, so the
 * builder object itself is kept and affected, not a copy.
 */
package com.bytedance.prefetch.util;

import android.content.Context;

import com.bytedance.prefetch.ExecutorFactory;
import com.bytedance.prefetch.Prefetcher;

/**
 * The prefetch job built from a ConfigBuilder; the builder is frozen once it is taken, so later
 * configuration calls are dropped.
 */
public final class PrefetchLoader implements ExecutorFactory {
    private final Context context;
    private final Prefetcher.ConfigBuilder config;

    public PrefetchLoader(Context context, Prefetcher.ConfigBuilder config) {
        this.context = context;
        this.config = config;
        // Sets the frozen flag on the builder passed in, which the caller may still hold.
        config.setFrozen(true);
    }
}
