/*
 * Carries the search text unchanged; the constructor neither trims it nor checks it for null.
 */
package com.obtarel.mj.event.type;

/** Posted on {@link com.obtarel.mj.event.EventBus}: the drawer's search text. */
public final class SearchEvent {

    public final String query;

    public SearchEvent(String query) {
        this.query = query;
    }
}
