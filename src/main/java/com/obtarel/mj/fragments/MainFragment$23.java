package com.obtarel.mj.fragments;

import com.obtarel.mj.model.Episode;

/**
 * Does the same scroll and highlight as MainFragment$22, but showMagazineAt posts it after
 * switching pages, so it runs once the new page is current.
 */
final class MainFragment$23 implements Runnable {

    final MainFragment fragment;
    final Episode episode;

    MainFragment$23(MainFragment mainFragment, Episode episode) {
        this.fragment = mainFragment;
        this.episode = episode;
    }

    @Override
    public final void run() {
        fragment.scrollToEpisode(episode, true);
    }
}
