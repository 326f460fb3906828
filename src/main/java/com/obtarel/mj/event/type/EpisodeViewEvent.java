/*
 * Holds only the chosen episode's id; listeners on the bus read it directly.
 */
package com.obtarel.mj.event.type;

/** Posted on {@link com.obtarel.mj.event.EventBus}: an episode was chosen in the drawer. */
public final class EpisodeViewEvent {

    public final long episodeId;

    public EpisodeViewEvent(long episodeId) {
        this.episodeId = episodeId;
    }
}
