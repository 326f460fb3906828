/*
 * Holds only the shown volume's id, final and set once by the constructor.
 */
package com.obtarel.mj.event.type;

/** Posted on {@link com.obtarel.mj.event.EventBus}: a comics volume's details were shown. */
public final class ComicsDetailsShownEvent {

    public final long comicsId;

    public ComicsDetailsShownEvent(long comicsId) {
        this.comicsId = comicsId;
    }
}
