/*
 * Runnable that sets drawer lock mode 0, but only while the activity is not gone and drawerLayout
 * is non-null.
 */
package com.obtarel.mj;

final class MainActivity$39 implements Runnable {
    final MainActivity activity;

    MainActivity$39(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if(!this.activity.isGone() && this.activity.drawerLayout != null && this.activity.drawerLayout != null) {
            this.activity.drawerLayout.setDrawerLockMode(0);
        }
    }
}
