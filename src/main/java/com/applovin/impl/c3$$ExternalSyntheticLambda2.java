/*
 * Always throws an unchecked RuntimeException with the message, so callers need not declare any
 * exception.
 */
package com.applovin.impl;

/**
 * Throw helper outlined by the shrinker from the interceptor pipeline.
 */
public final class c3$$ExternalSyntheticLambda2 {
    private c3$$ExternalSyntheticLambda2() {
    }

    public static void m(String message) {
        throw new RuntimeException(message);
    }
}
