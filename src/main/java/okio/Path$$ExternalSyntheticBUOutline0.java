/*
 * Collects static helpers that always throw and never return normally. Each helper wraps its
 * arguments into one fixed exception type.
 */
package okio;

/**
 * Throw helpers that the shrinker outlined from the SDK packages (expression engine, interceptor
 * pipeline, Repro HTTP) and the indies viewer; each call throws the exception its callers expect.
 */
public final class Path$$ExternalSyntheticBUOutline0 {
    private Path$$ExternalSyntheticBUOutline0() {
    }

    public static void m(Throwable cause) {
        // The cause is kept, and the exception's message becomes cause.toString().
        throw new IllegalArgumentException(cause);
    }

    public static void m$2() {
        throw new IllegalArgumentException();
    }

    public static void m$2(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void m$2(String name, String prefix) {
        // The message puts prefix first and then name, the reverse of the parameter order.
        throw new IllegalArgumentException(prefix + name);
    }

    public static void m$3(String message) throws java.io.IOException {
        // The only helper that declares a checked exception, so its callers must handle or declare
        // IOException.
        throw new java.io.IOException(message);
    }

    public static void m$4(String message) {
        throw new IllegalStateException(message);
    }
}
