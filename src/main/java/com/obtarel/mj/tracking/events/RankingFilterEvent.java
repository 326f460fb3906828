/*
 * Immutable bus event holding the chosen ranking filter as an int code from 0 to 2.
 */
package com.obtarel.mj.tracking.events;

/** Posted on {@link com.obtarel.mj.event.EventBus}: a ranking filter was chosen (0 all, 1 male, 2 female). */
public final class RankingFilterEvent {

    public final int filter;

    public RankingFilterEvent(int filter) {
        this.filter = filter;
    }
}
