/*
 * Immutable bus event whose single int code tells how the expiring-episodes dialog ended.
 */
package com.obtarel.mj.tracking.events;

/** Posted on {@link com.obtarel.mj.event.EventBus}: the expiring-episodes dialog ended (0 marked read, 1 ok, 2 cancelled). */
public final class ExpiringActionEvent {

    public final int action;

    public ExpiringActionEvent(int action) {
        this.action = action;
    }
}
