/*
 * Delayed task run after an episode row is clicked. Unless the activity is finishing, it finishes
 * the activity, restarts MainActivity with the magazine's pager index and the episode id, and
 * posts an EpisodeOpenEvent. The magazine id and episode are fixed when the task is built, and
 * readHistory comes from the parent listener.
 */
package com.obtarel.mj.fragments;

import android.content.Intent;

import com.obtarel.mj.MainActivity;
import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.bus.event.EpisodeOpenEvent;
import com.obtarel.mj.model.Episode;
import com.obtarel.mj.model.Magazine;

import java.util.List;

final class OpenEpisodeRunnable implements Runnable {

    final EpisodeItemClickListener parentListener;
    final long magazineId;
    final Episode episode;

    OpenEpisodeRunnable(EpisodeItemClickListener parentListener, long magazineId, Episode episode) {
        this.parentListener = parentListener;
        this.magazineId = magazineId;
        this.episode = episode;
    }

    @Override
    public final void run() {

        // The check guards the case where the activity ends during the 750 ms delay before this
        // runs.
        if (!parentListener.fragment.isActivityFinishing()) {

            // Finish current activity.
            parentListener.fragment.getActivity().finish();

            // Start magazine view for the newly selected magazine and episode.
            Intent intent = new Intent(parentListener.fragment.getActivity(), MainActivity.class);
            List<Magazine> magazines = parentListener.readHistory.getMagazines();
            // Index of the first magazine whose id equals magazineId. With no match it equals the
            // list size, e.g. 2 for two magazines.
            int position = 0;
            for (Magazine m : magazines) {
                if (m.getId() == magazineId) {
                    break;
                } else {
                    ++position;
                }
            }

            long episodeId = episode.getId();
            intent.putExtra("pager_position", position);
            intent.putExtra("episodeId", episodeId);
            parentListener.fragment.startActivity(intent);

            EventBus.SELF.post(new EpisodeOpenEvent(episodeId));
        }
    }
}
