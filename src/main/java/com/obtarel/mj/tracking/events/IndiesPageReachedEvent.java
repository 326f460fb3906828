/*
 * Immutable bus event carrying the number of the Indies tutorial page that was reached.
 */
package com.obtarel.mj.tracking.events;

/** Posted on {@link com.obtarel.mj.event.EventBus}: the Indies tutorial page reached. */
public final class IndiesPageReachedEvent {

    public final int page;

    public IndiesPageReachedEvent(int page) {
        this.page = page;
    }
}
