package com.obtarel.mj.fragments;

/**
 * Runs 750 ms after onResume. Once the expiring-episodes list has emptied, it closes the dialog
 * and releases the adapter; a null adapter means no dialog is pending.
 */
final class MainFragment$20 implements Runnable {
    final MainFragment fragment;

    MainFragment$20(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void run() {
        if (fragment.expiringAdapter != null) {
            if (fragment.expiringAdapter.getEpisodeCount() == 0) {
                fragment.expiringDialog.dismiss();
                fragment.expiringAdapter = null;
            }
        }
    }
}
