/*
 * Touch listener that clears the fragment's touching flag when action 1 (ACTION_UP) arrives. Other
 * actions leave the flag as it is.
 */
package com.obtarel.mj.fragments;

import android.view.MotionEvent;
import android.view.View;

final class PortraitEpisodeViewerFragment$35 implements View.OnTouchListener {
    final PortraitEpisodeViewerFragment fragment;

    PortraitEpisodeViewerFragment$35(PortraitEpisodeViewerFragment portraitEpisodeViewerFragment) {
        this.fragment = portraitEpisodeViewerFragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 1) {
            this.fragment.touching = false;
        }
        // Returning false leaves the event unconsumed, so the view still handles it normally.
        return false;
    }
}
