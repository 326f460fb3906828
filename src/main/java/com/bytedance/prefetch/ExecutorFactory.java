package com.bytedance.prefetch;

/**
 * What Prefetcher.create hands back for a configured prefetch job.
 */
public interface ExecutorFactory {
}
