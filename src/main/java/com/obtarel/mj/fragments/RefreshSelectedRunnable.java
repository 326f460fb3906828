/*
 * Runnable that asks the fragment to refresh whichever episode is current when it runs, not when
 * it was built.
 */
package com.obtarel.mj.fragments;

final class RefreshSelectedRunnable implements Runnable {

    final PortraitEpisodeViewerFragment fragment;

    RefreshSelectedRunnable(PortraitEpisodeViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.refreshEpisode(fragment.currentEpisode);
    }
}
