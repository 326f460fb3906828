/*
 * Runs one item of a parallel fan-out: it proceeds through the chain with that item and records
 * the outcome in lists it shares with its sibling tasks.
 */
package com.bykv.vk.openvk.preload.interceptor;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Runs the rest of the chain for one item of a ParallelInterceptor and records its result or
 * error.
 */
final class ParallelTask implements Runnable {
    private final ParallelInterceptor<?> interceptor;
    private final InterceptorChain chain;
    private final Object item;
    private final List<Object> results;
    private final List<Throwable> errors;
    private final CountDownLatch latch;

    ParallelTask(ParallelInterceptor<?> interceptor, InterceptorChain chain, Object item, List<Object> results,
            List<Throwable> errors, CountDownLatch latch) {
        this.interceptor = interceptor;
        this.chain = chain;
        this.item = item;
        this.results = results;
        this.errors = errors;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            // Results are added as each item finishes.
            results.add(chain.proceed(item));
        } catch (Throwable th) {
            interceptor.notifyError(th);
            errors.add(th);
        } finally {
            // Counted down even on failure, so a thread waiting for every item is released.
            latch.countDown();
        }
    }
}
