/*
 * Provides one static helper that throws IllegalArgumentException with the given message and never
 * returns.
 */
package rx;

/**
 * Throw helper outlined by the shrinker from the interceptor pipeline and the expression parser:
 * an invalid argument.
 */
public final class Single$$ExternalSyntheticBUOutline0 {
    private Single$$ExternalSyntheticBUOutline0() {
    }

    public static void m$8(String message) {
        throw new IllegalArgumentException(message);
    }
}
