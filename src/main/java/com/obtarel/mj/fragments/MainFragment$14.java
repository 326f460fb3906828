package com.obtarel.mj.fragments;

import rx.Observer;

/**
 * Receives the end of a magazine reload started by MainFragment.reloadCurrentMagazine and ignores
 * the emitted items.
 */
final class MainFragment$14 implements Observer {
    final MainFragment fragment;

    MainFragment$14(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onNext(Object o) {
        // Do nothing
    }

    @Override
    public final void onCompleted() {
        // On success it refreshes every grid, which also stops the refresh spinner, and reports
        // the current magazine to the selection listener again.
        if (!fragment.isActivityDead()) {
            fragment.refreshEpisodeLists();
            if (fragment.mViewPager != null) {
                MagazineListener listener = fragment.selectionListener;
                fragment.mViewPager.getCurrentItem();
                listener.onMagazineSelected(fragment.currentMagazine);
            }
        }
    }

    @Override
    public final void onError(Throwable exception) {
        // Any failure thrown by MainFragment$13 only shows the failure message.
        fragment.showDataRetrievalFailureMessage(29);
    }
}
