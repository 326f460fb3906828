/*
 * Holds one volatile flag, so a value set on one thread is seen by reads on others.
 */
package com.bytedance.prefetch.util;

/**
 * Process-wide debug logging switch of the prefetch module.
 */
public final class LogController {
    private static volatile boolean debugMode;

    private LogController() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }
}
