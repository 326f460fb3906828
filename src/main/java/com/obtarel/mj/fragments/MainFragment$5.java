package com.obtarel.mj.fragments;

import com.obtarel.mj.db.Database;

import rx.Observer;

/**
 * Completion handler for the message sync in MainFragment$4. It asks the user to open any unread
 * messages, then stamps the check time; errors are ignored.
 */
final class MainFragment$5 implements Observer {
    final MainFragment fragment;

    MainFragment$5(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onNext(Object o) {
        // Do nothing
    }

    @Override
    public final void onCompleted() {
        // Ask user to read messages now if there is any
        final long[] mids = Database.getInstance().getUnreadMessageIds();
        if (mids.length != 0) {
            // The activity is checked only when there are unread ids, just before a dialog would
            // be built.
            if (fragment.isActivityDead()) return;
            try {
                // Any failure while showing the dialog is swallowed, so the time below is still
                // saved.
                fragment.showMessagesDialog(mids);
            } catch (Exception ignored) {
            }
        }

        // The time is recorded even when nothing was unread.
        fragment.mPrefs.edit().putLong("last_message_check_time", System.currentTimeMillis()).apply();
    }

    @Override
    public final void onError(Throwable exception) {
    }
}
