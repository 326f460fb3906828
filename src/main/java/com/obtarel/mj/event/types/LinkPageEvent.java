/*
 * Bundles the content id with the action and label strings exactly as given; nothing is checked,
 * so either string may be null.
 */
package com.obtarel.mj.event.types;

/** Posted on {@link com.obtarel.mj.event.EventBus}: an ad link page was shown (its content, action and label). */
public final class LinkPageEvent {

    public final long contentId;
    public final String action;
    public final String label;

    public LinkPageEvent(long contentId, String action, String label) {
        this.contentId = contentId;
        this.action = action;
        this.label = label;
    }
}
