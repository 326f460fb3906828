/*
 * Carries one final boolean; false means the prompt was answered without choosing to rate now.
 */
package com.obtarel.mj.event.types;

/** Posted on {@link com.obtarel.mj.event.EventBus}: the rating prompt was answered (true: rate now). */
public final class RateMbEvent {

    public final boolean rate;

    public RateMbEvent(boolean rate) {
        this.rate = rate;
    }
}
