package com.obtarel.mj.fragments;

import android.content.DialogInterface;

import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.tracking.events.ExpiringActionEvent;

/**
 * Cancel listener of the expiring-episodes dialog: it posts an ExpiringActionEvent with 2 when the
 * dialog is closed without pressing either button.
 */
final class MainFragment$15$3 implements DialogInterface.OnCancelListener {
    final MainFragment$15 parent;

    MainFragment$15$3(MainFragment$15 listener) {
        this.parent = listener;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        EventBus.SELF.post(new ExpiringActionEvent(2));
    }
}
