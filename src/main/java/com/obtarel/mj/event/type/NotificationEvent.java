/*
 * Carries the notification kind and the launched flag, both final and set once by the constructor.
 */
package com.obtarel.mj.event.type;

/** Posted on {@link com.obtarel.mj.event.EventBus}: a screen was opened from a notification of this kind. */
public final class NotificationEvent {

    public final String type;
    public final boolean launched;

    public NotificationEvent(String type, boolean launched) {
        this.type = type;
        this.launched = launched;
    }
}
