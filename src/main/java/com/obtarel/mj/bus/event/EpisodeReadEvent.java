/*
 * Immutable event whose only payload is the tapped episode's ID, held in a public final field.
 */
package com.obtarel.mj.bus.event;

/** Posted on {@link com.obtarel.mj.event.EventBus}: an episode's thumbnail was tapped in the viewer. */
public final class EpisodeReadEvent {

    public final long episodeId;

    public EpisodeReadEvent(long episodeId) {
        this.episodeId = episodeId;
    }
}
