/*
 * Immutable bus event carrying the id of the magazine whose page was selected.
 */
package com.obtarel.mj.tracking.events;

/** Posted on {@link com.obtarel.mj.event.EventBus}: a magazine page was selected. */
public final class MagazineSelectedEvent {

    public final long magazineId;

    public MagazineSelectedEvent(long magazineId) {
        this.magazineId = magazineId;
    }
}
