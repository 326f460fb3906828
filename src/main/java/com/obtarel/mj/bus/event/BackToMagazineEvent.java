/*
 * Immutable event whose two IDs are public final fields, fixed at construction, so subscribers
 * read them directly.
 */
package com.obtarel.mj.bus.event;

/** Posted on {@link com.obtarel.mj.event.EventBus}: the viewer went back to the magazine (content and episode). */
public final class BackToMagazineEvent {

    public final long contentId;
    public final long episodeId;

    public BackToMagazineEvent(long contentId, long episodeId) {
        this.contentId = contentId;
        this.episodeId = episodeId;
    }
}
