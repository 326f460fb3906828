/*
 * Defers a favorites check: when run, it calls MainActivity.checkFavorites for the held activity
 * only if isActive() returns false.
 */
package com.obtarel.mj;

// Checks favorites
final class CheckFavoritesRunnable implements Runnable {
    final MainActivity activity;
    CheckFavoritesRunnable(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        if (!activity.isActive()) {
            MainActivity.checkFavorites(activity);
        }
    }
}
