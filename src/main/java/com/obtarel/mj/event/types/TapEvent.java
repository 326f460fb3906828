/*
 * Stores the screen, target and params map by reference; the map is not copied, so later changes
 * by the poster stay visible to listeners.
 */
package com.obtarel.mj.event.types;

import java.util.Map;

/** Posted on {@link com.obtarel.mj.event.EventBus}: a tap on a screen (screen, what was tapped, details or null). */
public final class TapEvent {

    public final String screen;
    public final String target;
    public final Map<String, Object> params;

    public TapEvent(String screen, String target, Map<String, Object> params) {
        this.screen = screen;
        this.target = target;
        this.params = params;
    }
}
