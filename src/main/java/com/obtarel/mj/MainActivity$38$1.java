/*
 * Runnable that calls setupMainFragment on the activity reached through its parent subscriber.
 */
package com.obtarel.mj;

final class MainActivity$38$1 implements Runnable {
    final MainActivity$38 parent;

    MainActivity$38$1(MainActivity$38 parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.activity.setupMainFragment();
    }
}
