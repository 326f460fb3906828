/*
 * Immutable bus event whose int flag is 1 when Indies had updates on opening.
 */
package com.obtarel.mj.tracking.events;

/** Posted on {@link com.obtarel.mj.event.EventBus}: Indies was opened (1 when it had updates). */
public final class IndiesOpenedEvent {

    public final int hasUpdate;

    public IndiesOpenedEvent(int hasUpdate) {
        this.hasUpdate = hasUpdate;
    }
}
