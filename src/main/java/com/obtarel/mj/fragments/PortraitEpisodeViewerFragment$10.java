/*
 * Runnable that hides the viewer controls when run, doing nothing once the fragment reports itself
 * gone.
 */
package com.obtarel.mj.fragments;

final class PortraitEpisodeViewerFragment$10 implements Runnable {
    final PortraitEpisodeViewerFragment $this;

    PortraitEpisodeViewerFragment$10(PortraitEpisodeViewerFragment fragment) {
      this.$this = fragment;
    }

    @Override
    public final void run() {
      if (!this.$this.isGone()) {
        this.$this.hideControls();
      }
    }
  }
