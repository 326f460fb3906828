package com.obtarel.mj.fragments;

/**
 * Expands the app bar; expandAppBar posts it to the app bar's queue instead of running it inline.
 */
final class MainFragment$21 implements Runnable {
    final MainFragment fragment;

    MainFragment$21(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void run() {
        fragment.mAppBarLayout.setExpanded(true);
    }
}
