/*
 * Immutable bus event holding the reason string given when the viewer closed.
 */
package com.obtarel.mj.tracking.events;

/** Posted on {@link com.obtarel.mj.event.EventBus}: the viewer was closed (the reason). */
public final class CloseViewerEvent {

    public final String reason;

    public CloseViewerEvent(String reason) {
        this.reason = reason;
    }
}
