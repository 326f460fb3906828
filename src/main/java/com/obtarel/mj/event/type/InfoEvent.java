/*
 * Copies the map into a new HashMap with keys turned into strings by String.valueOf, so later
 * edits to the caller's map never reach listeners.
 */
package com.obtarel.mj.event.type;

import java.util.HashMap;
import java.util.Map;

/** Posted on {@link com.obtarel.mj.event.EventBus}: the progress of a purchase, as a copy of its state map. */
public final class InfoEvent {

    public final Map<String, Object> info;

    public InfoEvent(Map<?, ?> info) {
        this.info = new HashMap<>();
        for (Map.Entry<?, ?> entry : info.entrySet()) {
            this.info.put(String.valueOf(entry.getKey()), entry.getValue());
        }
    }
}
