/*
 * When isActive() is false, turns on the refreshing state and the loading dialog. Episode lists
 * are refreshed only if versionChanged is set and mainFragment exists.
 */
package com.obtarel.mj;

// Shows the refreshing state and refreshes the main fragment
final class RefreshRunnable implements Runnable {
    final MainActivity activity;
    RefreshRunnable(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        if (!activity.isActive()) {
            activity.setRefreshing(true);
            activity.showLoadingDialog();
            if (activity.versionChanged && activity.mainFragment != null) {
                try {
                    // An IllegalStateException from this refresh is discarded, and the refreshing
                    // state and loading dialog set above remain.
                    activity.mainFragment.refreshEpisodeLists();
                } catch (IllegalStateException e) {
                }
            }
        }
    }
}
