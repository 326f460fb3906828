/*
 * Holds only the selected episode's id, set once by the constructor and never changed.
 */
package com.obtarel.mj.event.types;

/** Posted on {@link com.obtarel.mj.event.EventBus}: an episode was chosen in the viewer's menu. */
public final class EpisodeSelectEvent {

    public final long episodeId;

    public EpisodeSelectEvent(long episodeId) {
        this.episodeId = episodeId;
    }
}
