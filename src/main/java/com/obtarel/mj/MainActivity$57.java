/*
 * Runnable that sets drawer lock mode 1, but only while the activity is not gone and drawerLayout
 * is non-null.
 */
package com.obtarel.mj;

final class MainActivity$57 implements Runnable {
    final MainActivity activity;

    MainActivity$57(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if(!this.activity.isGone() && this.activity.drawerLayout != null && this.activity.drawerLayout != null) {
            this.activity.drawerLayout.setDrawerLockMode(1);
        }
    }
}
