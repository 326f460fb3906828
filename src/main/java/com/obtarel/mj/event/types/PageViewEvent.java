/*
 * All five values are final and stored as given; the constructor does no range or null checks, so
 * page and orientation reach listeners exactly as the poster computed them.
 */
package com.obtarel.mj.event.types;

/** Posted on {@link com.obtarel.mj.event.EventBus}: a page of an episode was shown (page from the end, orientation, whether the episode was read before). */
public final class PageViewEvent {

    public final long magazineId;
    public final long episodeId;
    public final int page;
    public final String orientation;
    public final boolean read;

    public PageViewEvent(long magazineId, long episodeId, int page, String orientation, boolean read) {
        this.magazineId = magazineId;
        this.episodeId = episodeId;
        this.page = page;
        this.orientation = orientation;
        this.read = read;
    }
}
