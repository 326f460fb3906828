/*
 * Immutable bus event carrying the id of the ad grid item that was shown.
 */
package com.obtarel.mj.tracking.events;

/** Posted on {@link com.obtarel.mj.event.EventBus}: an ad grid item was shown. */
public final class ImpressionEvent {

    public final long id;

    public ImpressionEvent(long id) {
        this.id = id;
    }
}
