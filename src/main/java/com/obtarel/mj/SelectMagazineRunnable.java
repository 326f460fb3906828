/*
 * Opens a magazine by id in the main fragment. This happens only when isActive() is false and
 * mainFragment is set at the moment the runnable runs.
 */
package com.obtarel.mj;

// Opens the given magazine in the main fragment
final class SelectMagazineRunnable implements Runnable {
    final MainActivity activity;
    final long magazineId;
    SelectMagazineRunnable(MainActivity activity, long magazineId) {
        this.activity = activity;
        this.magazineId = magazineId;
    }
    @Override
    public final void run() {
        if (!activity.isActive() && activity.mainFragment != null) {
            activity.mainFragment.openMagazine(magazineId);
        }
    }
}
