package com.obtarel.mj.fragments;

import com.obtarel.mj.data.Database;

final class MainFragment$5 implements rx.h {
    final MainFragment fragment;

    MainFragment$5(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void a(Object o) {
        // Do nothing
    }

    @Override
    public final void r_() {
        // Ask user to read messages now if there is any
        final long[] mids = Database.getInstance().getUnreadMessageIds();
        if (mids.length != 0) {
            if (fragment.isUnavailable()) return;
            try {
                fragment.showMessagesDialog(mids);
            } catch (Exception ignored) {
            }
        }

        fragment.prefs.edit().putLong("last_message_check_time", System.currentTimeMillis()).apply();
    }

    @Override
    public final void a(Throwable exception) {
    }
}
