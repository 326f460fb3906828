/*
 * Runnable that refreshes the main fragment's episode lists when the fragment exists. Unlike
 * similar runnables, it does not check isGone first.
 */
package com.obtarel.mj;

final class MainActivity$47 implements Runnable {
    final MainActivity activity;

    MainActivity$47(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if(this.activity.mainFragment != null) {
            this.activity.mainFragment.refreshEpisodeLists();
        }
    }
}
