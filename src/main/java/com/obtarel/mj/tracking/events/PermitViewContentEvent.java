/*
 * Immutable bus event carrying the permitted content's id, the screen it was permitted from and
 * the campaign id, all set once in the constructor.
 */
package com.obtarel.mj.tracking.events;

/** Posted on {@link com.obtarel.mj.event.EventBus}: viewing a content was permitted (content id, screen, campaign id). */
public final class PermitViewContentEvent {

    public final long contentId;
    public final String from;
    public final String campaignId;

    public PermitViewContentEvent(long contentId, String from, String campaignId) {
        this.contentId = contentId;
        this.from = from;
        this.campaignId = campaignId;
    }
}
