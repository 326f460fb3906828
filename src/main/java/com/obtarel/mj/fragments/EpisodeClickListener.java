/*
 * Click handler bound to one episode: it hides the fragment's menus, asks the fragment to open
 * that episode, then posts an EpisodeReadEvent with the episode's id.
 */
package com.obtarel.mj.fragments;

import android.view.View;

import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.bus.event.EpisodeReadEvent;
import com.obtarel.mj.model.Episode;

final class EpisodeClickListener implements View.OnClickListener {

    final PortraitEpisodeViewerFragment fragment;
    final Episode episode;

    EpisodeClickListener(PortraitEpisodeViewerFragment fragment, Episode episode) {
        this.fragment = fragment;
        this.episode = episode;
    }

    @Override
    public final void onClick(View v) {
        fragment.hideMenus();
        fragment.openEpisode(episode);
        EventBus.SELF.post(new EpisodeReadEvent(episode.getId()));
    }
}
