package com.bytedance.prefetch;

/**
 * An item that a registered Loader2 prefetches.
 */
public interface PrefetchItem {
}
