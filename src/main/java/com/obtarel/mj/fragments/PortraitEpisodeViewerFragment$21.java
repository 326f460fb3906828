/*
 * Click handler that only calls access$10300 on the fragment, the same call the share handler
 * makes after posting its tap event.
 */
package com.obtarel.mj.fragments;

import android.view.View;

final class PortraitEpisodeViewerFragment$21 implements View.OnClickListener {
    final PortraitEpisodeViewerFragment $this;

    PortraitEpisodeViewerFragment$21(PortraitEpisodeViewerFragment fragment) {
      $this = fragment;
    }

    @Override
    public final void onClick(View view) {
      PortraitEpisodeViewerFragment.access$10300($this);
    }
  }
