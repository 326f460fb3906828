package com.obtarel.mj.fragments;

import android.content.IntentFilter;

/**
 * Filter matching the two local broadcast actions handled by MainFragment$1; onAttach registers it
 * together with that receiver.
 */
class MainFragment$2 extends IntentFilter {
    final MainFragment fragment;

    MainFragment$2(MainFragment mainFragment) {
        this.fragment = mainFragment;
        addAction("action_share_complete");
        addAction("action_episode_page_open");
    }
}
