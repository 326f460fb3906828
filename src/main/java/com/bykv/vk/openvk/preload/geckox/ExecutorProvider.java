/*
 * Keeps one cached thread pool for the whole process, created when the class loads; idle threads
 * are reused and new ones are made as needed.
 */
package com.bykv.vk.openvk.preload.geckox;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The shared executor that parallel pipeline items run on.
 */
public final class ExecutorProvider {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private ExecutorProvider() {
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
