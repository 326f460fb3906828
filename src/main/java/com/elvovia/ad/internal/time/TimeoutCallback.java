/*
 * Has one method with no arguments, so a lambda or method reference can implement it.
 */
package com.elvovia.ad.internal.time;

/**
 * Called once when a TimeoutTimer's deadline passes before it is cancelled.
 */
public interface TimeoutCallback {
    void onTimeout();
}
