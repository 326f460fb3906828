/*
 * Immutable bus event carrying the ad SDK's error text and the placement's sid, both fixed at
 * construction.
 */
package com.obtarel.mj.tracking.events;

/** Posted on {@link com.obtarel.mj.event.EventBus}: an ad SDK reported an error for a placement. */
public final class AdErrorEvent {

    public final String message;
    public final String sid;

    public AdErrorEvent(String message, String sid) {
        this.message = message;
        this.sid = sid;
    }
}
