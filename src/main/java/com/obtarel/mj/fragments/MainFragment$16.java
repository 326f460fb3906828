package com.obtarel.mj.fragments;

import com.google.android.material.snackbar.Snackbar;

import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.tracking.events.ExpiringSnackbarEvent;

/**
 * Posts an ExpiringSnackbarEvent when the expiring-soon snackbar goes away. The value is 1 when
 * the snackbar's action button closed it, since 1 is the action dismiss event in the Snackbar
 * callback constants, and 0 for swipe, timeout, manual or any other dismissal.
 */
final class MainFragment$16 extends Snackbar.Callback {
    final MainFragment fragment;

    MainFragment$16(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onDismissed(Snackbar snackbar, int event) {
        switch (event) {
            case 1:
                EventBus.SELF.post(new ExpiringSnackbarEvent(1));
                break;

            default:
                EventBus.SELF.post(new ExpiringSnackbarEvent(0));
                break;
        }
    }
}
