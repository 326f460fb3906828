/*
 * Receives broadcasts for the viewer. "action_share_complete" finishes the host activity,
 * "open_next_page" calls access$9100 and "open_previous_page" calls access$9200. Other actions,
 * and any broadcast that arrives once the fragment is closing, are ignored.
 */
package com.obtarel.mj.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PortraitEpisodeViewerFragment$39 extends BroadcastReceiver {
    final PortraitEpisodeViewerFragment fragment;

    PortraitEpisodeViewerFragment$39(PortraitEpisodeViewerFragment portraitEpisodeViewerFragment) {
        this.fragment = portraitEpisodeViewerFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!this.fragment.isClosing()) {
            String action = intent.getAction();
            // A switch on a String calls hashCode on the action, so a null action would throw
            // NullPointerException.
            switch (action) {
                case "action_share_complete":
                    this.fragment.getActivity().finish();
                    return;
                case "open_next_page":
                    PortraitEpisodeViewerFragment.access$9100(this.fragment);
                    return;
                case "open_previous_page":
                    PortraitEpisodeViewerFragment.access$9200(this.fragment);
                    return;
                default:
                    return;
            }
        }
    }
}
