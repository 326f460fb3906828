/*
 * Immutable event whose only payload is the opened episode's ID, held in a public final field.
 */
package com.obtarel.mj.bus.event;

/** Posted on {@link com.obtarel.mj.event.EventBus}: an episode was opened from the viewer's menu. */
public final class EpisodeOpenEvent {

    public final long episodeId;

    public EpisodeOpenEvent(long episodeId) {
        this.episodeId = episodeId;
    }
}
