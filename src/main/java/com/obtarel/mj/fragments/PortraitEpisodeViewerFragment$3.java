/*
 * Hides the progress view. 8 is View.GONE, so unlike INVISIBLE the view also stops taking layout
 * space.
 */
package com.obtarel.mj.fragments;

final class PortraitEpisodeViewerFragment$3 implements Runnable {
    final PortraitEpisodeViewerFragment fragment;

    PortraitEpisodeViewerFragment$3(PortraitEpisodeViewerFragment portraitEpisodeViewerFragment) {
        this.fragment = portraitEpisodeViewerFragment;
    }

    @Override
    public final void run() {
        this.fragment.progressView.setVisibility(8);
    }
}
