/*
 * Opens one episode by passing the held episode's id to MainActivity.openEpisode. The activity's
 * state is not checked first.
 */
package com.obtarel.mj;

import com.obtarel.mj.model.Episode;

// Opens the given episode
final class OpenEpisodeRunnable implements Runnable {
    final MainActivity activity;
    final Episode episode;
    OpenEpisodeRunnable(MainActivity activity, Episode episode) {
        this.activity = activity;
        this.episode = episode;
    }
    @Override
    public final void run() {
        MainActivity.openEpisode(activity, this.episode.getId());
    }
}
