/*
 * Runnable that brings the activity back to a settled state after a load. It closes any showing
 * loading or confirm dialog and refreshes the drawer and the title.
 */
package com.obtarel.mj;

final class MainActivity$41 implements Runnable {
    final MainActivity activity;

    MainActivity$41(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Nothing runs once the activity is gone, so dialogs and views are not touched after
        // teardown.
        if(!this.activity.isGone()) {
            if(this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
                this.activity.loadingDialog.dismiss();
            }

            if(this.activity.confirmDialog != null && this.activity.confirmDialog.isShowing()) {
                this.activity.confirmDialog.dismiss();
            }

            MainActivity.refreshDrawerState(this.activity);
            MainActivity.refreshTitle(this.activity);
            // Episode lists are rebuilt only when versionChanged is set and the main fragment
            // exists.
            if(this.activity.versionChanged && this.activity.mainFragment != null) {
                this.activity.mainFragment.refreshEpisodeLists();
            }
        }
    }
}
