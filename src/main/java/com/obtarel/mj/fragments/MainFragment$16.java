package com.obtarel.mj.fragments;

import android.support.design.widget.Snackbar;

import com.obtarel.mj.tracking.EventBus;
import com.obtarel.mj.tracking.events.ExpiringSnackbarEvent;

final class MainFragment$16 extends Snackbar.Callback {
    final MainFragment fragment;

    MainFragment$16(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onDismissed(Snackbar snackbar, int event) {
        switch (event) {
            case 1:
                EventBus.SELF.send(new ExpiringSnackbarEvent(1));
                break;

            default:
                EventBus.SELF.send(new ExpiringSnackbarEvent(0));
                break;
        }
    }
}
