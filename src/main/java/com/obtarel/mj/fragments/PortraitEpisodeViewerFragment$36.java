/*
 * Dialog button handler whose only effect is posting a TapEvent built from "unlock_dialog",
 * "tap.reward_cancel" and null. This is the same event the handler in $33 posts.
 */
package com.obtarel.mj.fragments;

import android.content.DialogInterface;

import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.event.types.TapEvent;

final class PortraitEpisodeViewerFragment$36 implements DialogInterface.OnClickListener {
    final PortraitEpisodeViewerFragment fragment;

    PortraitEpisodeViewerFragment$36(PortraitEpisodeViewerFragment portraitEpisodeViewerFragment) {
        this.fragment = portraitEpisodeViewerFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EventBus.SELF.post(new TapEvent("unlock_dialog", "tap.reward_cancel", null));
    }
}
