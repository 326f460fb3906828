/*
 * Click listener bound to one Episode. It hides the menu first, passes the episode to access$7600,
 * and then posts EpisodeSelectEvent with the episode's id.
 */
package com.obtarel.mj.fragments;

import android.view.View;

import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.event.types.EpisodeSelectEvent;
import com.obtarel.mj.model.Episode;

final class PortraitEpisodeViewerFragment$4 implements View.OnClickListener {
    final PortraitEpisodeViewerFragment fragment;
    /**
     * The episode is fixed when the listener is built, so each episode entry needs its own
     * instance.
     */
    final Episode episode;

    PortraitEpisodeViewerFragment$4(PortraitEpisodeViewerFragment portraitEpisodeViewerFragment, Episode episode) {
        this.fragment = portraitEpisodeViewerFragment;
        this.episode = episode;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.hideMenu();
        PortraitEpisodeViewerFragment.access$7600(this.fragment, this.episode);
        EventBus.SELF.post(new EpisodeSelectEvent(this.episode.getId()));
    }
}
