/*
 * Names the finished episode by its magazine id and episode id, both final fields set by the
 * constructor.
 */
package com.obtarel.mj.event.types;

/** Posted on {@link com.obtarel.mj.event.EventBus}: an episode was read to its end. */
public final class CompleteEvent {

    public final long magazineId;
    public final long episodeId;

    public CompleteEvent(long magazineId, long episodeId) {
        this.magazineId = magazineId;
        this.episodeId = episodeId;
    }
}
