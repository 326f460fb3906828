/*
 * Defers a new-items check: when run, it calls MainActivity.checkNewItems for the held activity
 * only if isActive() returns false.
 */
package com.obtarel.mj;

// Checks for new items
final class CheckNewItemsRunnable implements Runnable {
    final MainActivity activity;
    CheckNewItemsRunnable(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        if (!activity.isActive()) {
            MainActivity.checkNewItems(activity);
        }
    }
}
