/*
 * Immutable bus event holding the url of the page that asked to cancel.
 */
package com.obtarel.mj.tracking.events;

/** Posted on {@link com.obtarel.mj.event.EventBus}: a web page asked to cancel (its url). */
public final class CancelEvent {

    public final String url;

    public CancelEvent(String url) {
        this.url = url;
    }
}
