/*
 * Dialog item handler. Unless the activity is finishing, it hides the fragment's menus and
 * schedules a DialogOpenEpisodeRunnable on the main looper 750 ms later. The runnable reads
 * fragment, readHistory and episodes back through this listener, so the clicked index i must be
 * valid in episodes.
 */
package com.obtarel.mj.fragments;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.obtarel.mj.db.Database;

import java.util.ArrayList;

final class EpisodeDialogClickListener implements DialogInterface.OnClickListener {

    final PortraitEpisodeViewerFragment fragment;
    final Database readHistory;
    final ArrayList episodes;

    EpisodeDialogClickListener(PortraitEpisodeViewerFragment fragment, Database readHistory, ArrayList episodes) {
        this.fragment = fragment;
        this.readHistory = readHistory;
        this.episodes = episodes;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        if (fragment.isActivityFinishing()) { // Only close the dialog when finishing.
            dialogInterface.dismiss();
            return;
        }

        fragment.hideMenus();

        // Open the magazine for that episode after a short delay.
        new Handler(Looper.getMainLooper()).postDelayed(new DialogOpenEpisodeRunnable(this, dialogInterface, i), 750);
    }
}
