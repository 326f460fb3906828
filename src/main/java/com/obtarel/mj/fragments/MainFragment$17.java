package com.obtarel.mj.fragments;

/**
 * Shows the expiring-soon snackbar; onActivityCreated posts it with a 3000 ms delay.
 */
final class MainFragment$17 implements Runnable {
    final MainFragment fragment;

    MainFragment$17(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void run() {
        fragment.expiringSnackbar.show();
    }
}
