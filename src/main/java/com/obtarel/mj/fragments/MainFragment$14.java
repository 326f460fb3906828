package com.obtarel.mj.fragments;

final class MainFragment$14 implements rx.h {
    final MainFragment fragment;

    MainFragment$14(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void a(Object o) {
        // Do nothing
    }

    @Override
    public final void r_() {
        if (!fragment.isUnavailable()) {
            fragment.refreshEpisodeLists();
            if (fragment.mViewPager != null) {
                MagazineListener listener = fragment.selectionListener;
                fragment.mViewPager.getCurrentItem();
                listener.onMagazineSelected(fragment.currentMagazine);
            }
        }
    }

    @Override
    public final void a(Throwable exception) {
        fragment.showError(29);
    }
}
