package com.obtarel.mj.fragments;

import android.content.DialogInterface;

import com.obtarel.mj.db.Database;

/**
 * Cancelling the messages dialog marks the messages as seen in the database without opening them.
 */
final class MainFragment$6 implements DialogInterface.OnCancelListener {

    final MainFragment fragment;

    MainFragment$6(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Database.getInstance().markMessagesSeen();
    }
}
