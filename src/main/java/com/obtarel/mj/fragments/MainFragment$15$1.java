package com.obtarel.mj.fragments;

import android.content.DialogInterface;

import com.obtarel.mj.db.Database;
import com.obtarel.mj.model.Episode;
import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.tracking.events.ExpiringActionEvent;

/**
 * Negative button of the expiring-episodes dialog: it sets read status 0 for every episode the
 * dialog lists, then posts an ExpiringActionEvent with 0.
 */
final class MainFragment$15$1 implements DialogInterface.OnClickListener {

    final MainFragment$15 parent;

    MainFragment$15$1(MainFragment$15 listener) {
        this.parent = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Mark all episodes as read
        Database db = Database.getInstance();
        // Iterates the list held by the MainFragment$15 that built the dialog.
        for (Episode episode : parent.episodes) {
            db.setReadStatus(episode.getId(), 0);
        }
        EventBus.SELF.post(new ExpiringActionEvent(0));
    }
}
