/*
 * Shows the held message through MainActivity.showMessage when run, but only if isActive() returns
 * false at that moment.
 */
package com.obtarel.mj;

// Shows a message unless the activity check fails
final class ShowMessageRunnable implements Runnable {
    final MainActivity activity;
    final String message;
    ShowMessageRunnable(MainActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }
    @Override
    public final void run() {
        if (!activity.isActive()) {
            MainActivity.showMessage(activity, message);
        }
    }
}
