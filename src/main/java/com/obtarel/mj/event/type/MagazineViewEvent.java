/*
 * Holds only the chosen magazine's id, set once by the constructor.
 */
package com.obtarel.mj.event.type;

/** Posted on {@link com.obtarel.mj.event.EventBus}: a magazine was chosen in the drawer. */
public final class MagazineViewEvent {

    public final long magazineId;

    public MagazineViewEvent(long magazineId) {
        this.magazineId = magazineId;
    }
}
