/*
 * A bus event without fields whose arrival alone signals that the tutorial appeared.
 */
package com.obtarel.mj.tracking.events;

/** Posted on {@link com.obtarel.mj.event.EventBus}: the Indies tutorial was shown. */
public final class IndiesTutorialShownEvent {

    public IndiesTutorialShownEvent() {
    }
}
