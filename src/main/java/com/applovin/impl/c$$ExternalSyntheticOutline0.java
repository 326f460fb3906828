/*
 * Appends the throwable's string form to the builder, changing it in place, and returns all its
 * text; a null throwable adds "null".
 */
package com.applovin.impl;

/**
 * String helper outlined by the shrinker from Repro's HTTP request: appends the throwable to the
 * message being built.
 */
public final class c$$ExternalSyntheticOutline0 {
    private c$$ExternalSyntheticOutline0() {
    }

    public static String m(Throwable throwable, StringBuilder builder) {
        return builder.append(throwable).toString();
    }
}
