/*
 * A single enum constant holds the listener list; addIfAbsent makes registering the same listener
 * twice a no-op, so it still gets each event once.
 */
package com.obtarel.mj.event;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The older screens' event bus: an event posted here reaches every registered listener, on the
 * posting thread, in the order they registered.
 */
public enum EventBus {
    SELF;

    public interface Listener {
        void onEvent(Object event);
    }

    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public void register(Listener listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregister(Listener listener) {
        listeners.remove(listener);
    }

    public void post(Object event) {
        // Iterates a snapshot, so listeners may unregister during delivery.
        for (Listener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
