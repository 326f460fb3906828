/*
 * Intent filter for three broadcast actions: share completion and next/previous page requests. It
 * keeps a reference to the viewer fragment.
 */
package com.obtarel.mj.fragments;

import android.content.IntentFilter;

class ActionIntentFilter extends IntentFilter {

    final PortraitEpisodeViewerFragment fragment;

    ActionIntentFilter(PortraitEpisodeViewerFragment fragment) {
        this.fragment = fragment;
        addAction("action_share_complete");
        addAction("open_next_page");
        addAction("open_previous_page");
    }
}
