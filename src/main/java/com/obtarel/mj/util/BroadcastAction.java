/*
 * Defines the share-complete broadcast action and builds its intent, so senders and receivers
 * agree on one action string and on the "episode" extra holding a long.
 */
package com.obtarel.mj.util;

import android.content.Intent;

/**
 * Local broadcasts exchanged between the screens.
 */
public final class BroadcastAction {
    public static final String ACTION_SHARE_COMPLETE = "com.obtarel.mj.action_share_complete";

    private BroadcastAction() {
    }

    /** Tells the grid and the viewers that sharing unlocked the episode; the episode id is the extra "episode". */
    public static Intent generateShareCompleteIntent(long episodeId) {
        Intent intent = new Intent(ACTION_SHARE_COMPLETE);
        intent.putExtra("episode", episodeId);
        return intent;
    }
}
