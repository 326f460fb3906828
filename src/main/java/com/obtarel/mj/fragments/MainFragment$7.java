package com.obtarel.mj.fragments;

import android.content.DialogInterface;
import android.content.Intent;

import com.obtarel.mj.MessageActivity;
import com.obtarel.mj.db.Database;

/**
 * OK button of the messages dialog: it opens MessageActivity and marks the given message ids as
 * read.
 */
final class MainFragment$7 implements DialogInterface.OnClickListener {

    final MainFragment fragment;
    final long[] messageIds;
    private boolean clicked;

    MainFragment$7(MainFragment mainFragment, long[] ids) {
        this.fragment = mainFragment;
        this.messageIds = ids;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (fragment.isActivityDead()) return;

        // clicked makes later clicks on the same listener do nothing, so the activity starts at
        // most once per dialog.
        if (!clicked) {
            Intent intent = new Intent(fragment.getActivity(), MessageActivity.class);
            fragment.startActivity(intent);
            clicked = true;

            // Set all messages as read

            Database.getInstance().markMessagesRead(messageIds);
        }
    }
}
