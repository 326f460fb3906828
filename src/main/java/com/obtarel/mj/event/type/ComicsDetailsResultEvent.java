/*
 * Holds only the id of the comics volume, fixed once by the constructor.
 */
package com.obtarel.mj.event.type;

/** Posted on {@link com.obtarel.mj.event.EventBus}: a comics volume's details screen got a result back. */
public final class ComicsDetailsResultEvent {

    public final long comicsId;

    public ComicsDetailsResultEvent(long comicsId) {
        this.comicsId = comicsId;
    }
}
