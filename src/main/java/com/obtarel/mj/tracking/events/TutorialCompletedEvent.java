/*
 * A bus event without fields whose arrival alone signals that the first-start tutorial finished.
 */
package com.obtarel.mj.tracking.events;

/** Posted on {@link com.obtarel.mj.event.EventBus}: the first-start tutorial was completed. */
public final class TutorialCompletedEvent {

    public TutorialCompletedEvent() {
    }
}
