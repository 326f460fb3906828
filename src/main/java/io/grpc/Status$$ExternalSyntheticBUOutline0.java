/*
 * Holds static helpers that throw at once and never return normally, so callers share one throw
 * site.
 */
package io.grpc;

/**
 * Throw helpers outlined by the shrinker from the expression parser and the interceptor pipeline.
 */
public final class Status$$ExternalSyntheticBUOutline0 {
    private Status$$ExternalSyntheticBUOutline0() {
    }

    public static void m(String prefix, Object value) {
        // The message is the prefix followed by the value's string form, so prefix "bad: " and 7
        // give "bad: 7".
        throw new IllegalArgumentException(prefix + value);
    }

    public static void m$1(Exception cause) {
        throw new RuntimeException(cause);
    }
}
