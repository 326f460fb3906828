/*
 * Dialog button handler that posts RateMbEvent(false) and stores 1 under rate_mb_ok. The handler
 * in $28 does the opposite: it posts true and stores 0.
 */
package com.obtarel.mj.fragments;

import android.content.DialogInterface;

import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.event.types.RateMbEvent;

final class PortraitEpisodeViewerFragment$27 implements DialogInterface.OnClickListener {
    final PortraitEpisodeViewerFragment fragment;

    PortraitEpisodeViewerFragment$27(PortraitEpisodeViewerFragment portraitEpisodeViewerFragment) {
        this.fragment = portraitEpisodeViewerFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EventBus.SELF.post(new RateMbEvent(false));
        this.fragment.prefs.edit().putInt("rate_mb_ok", 1).apply();
    }
}
