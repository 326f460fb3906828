/*
 * Click listener whose only job is to call the fragment's showMenu(), the counterpart of the
 * hideMenu() call in the episode listener in $4.
 */
package com.obtarel.mj.fragments;

import android.view.View;

final class PortraitEpisodeViewerFragment$40 implements View.OnClickListener {
    final PortraitEpisodeViewerFragment fragment;

    PortraitEpisodeViewerFragment$40(PortraitEpisodeViewerFragment portraitEpisodeViewerFragment) {
        this.fragment = portraitEpisodeViewerFragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.showMenu();
    }
}
