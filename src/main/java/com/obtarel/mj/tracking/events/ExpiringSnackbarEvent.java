/*
 * Immutable bus event whose int code tells how the expiring-episodes snackbar was dismissed.
 */
package com.obtarel.mj.tracking.events;

/** Posted on {@link com.obtarel.mj.event.EventBus}: the expiring-episodes snackbar closed (1 by its action). */
public final class ExpiringSnackbarEvent {

    public final int action;

    public ExpiringSnackbarEvent(int action) {
        this.action = action;
    }
}
