package com.obtarel.mj.fragments;

import android.content.DialogInterface;

import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.tracking.events.ExpiringActionEvent;

/**
 * Positive button of the expiring-episodes dialog. It only posts an ExpiringActionEvent with 1, so
 * the three dialog outcomes are told apart by the values 0, 1 and 2.
 */
final class MainFragment$15$2 implements DialogInterface.OnClickListener {
    final MainFragment$15 parent;

    MainFragment$15$2(MainFragment$15 listener) {
        this.parent = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EventBus.SELF.post(new ExpiringActionEvent(1));
    }
}
