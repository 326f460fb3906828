/*
 * Immutable bus event carrying the shared content's id, the screen it was shared from and the
 * service used, all set once in the constructor.
 */
package com.obtarel.mj.tracking.events;

/** Posted on {@link com.obtarel.mj.event.EventBus}: a content was shared (content id, screen, service). */
public final class ShareEvent {

    public final long contentId;
    public final String from;
    public final String service;

    public ShareEvent(long contentId, String from, String service) {
        this.contentId = contentId;
        this.from = from;
        this.service = service;
    }
}
