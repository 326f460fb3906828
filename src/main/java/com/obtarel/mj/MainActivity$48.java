/*
 * Runnable that makes the main fragment load magazines. It does so only while the activity is not
 * gone and the fragment exists.
 */
package com.obtarel.mj;

final class MainActivity$48 implements Runnable {
    final MainActivity activity;

    MainActivity$48(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if(!this.activity.isGone() && this.activity.mainFragment != null) {
            this.activity.mainFragment.loadMagazines();
        }
    }
}
