/*
 * Page-start listener that hides the viewer controls and refreshes the layout, but only while the
 * controls are showing.
 */
package com.obtarel.mj.fragments;

import com.obtarel.mj.widget.OnPageStartListener;

final class PortraitEpisodeViewerFragment$15 implements OnPageStartListener {
    final PortraitEpisodeViewerFragment $this;

    PortraitEpisodeViewerFragment$15(PortraitEpisodeViewerFragment fragment) {
      this.$this = fragment;
    }

    @Override
    public final void onPageStart() {
      if (!this.$this.controlsHidden) {
        this.$this.hideControls();
        this.$this.updateLayout();
      }
    }
  }
