/*
 * Pairs an int type with the LinkPage that was shown; the LinkPage is held by reference, not
 * copied.
 */
package com.obtarel.mj.event.types;

import com.obtarel.mj.model.LinkPage;

/** Posted on {@link com.obtarel.mj.event.EventBus}: a link page after the episode was shown. */
public final class LinkPageShownEvent {

    public final int type;
    public final LinkPage linkPage;

    public LinkPageShownEvent(int type, LinkPage linkPage) {
        this.type = type;
        this.linkPage = linkPage;
    }
}
