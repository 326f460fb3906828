package com.obtarel.mj.fragments;

import com.amoad.bd;
import com.obtarel.mj.R;

/**
 * Posted from onViewCreated onto the pager's queue, so it runs after the current pass. It logs
 * visible impressions and passes the amoad_sid_preroll string to bd.a, unless the activity is
 * gone.
 */
final class MainFragment$19 implements Runnable {
    final MainFragment fragment;

    MainFragment$19(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void run() {
        if (!fragment.isActivityDead()) {
            fragment.logImpressions();
            bd.a(fragment.getContext(), fragment.getString(R.string.amoad_sid_preroll));
        }
    }
}
