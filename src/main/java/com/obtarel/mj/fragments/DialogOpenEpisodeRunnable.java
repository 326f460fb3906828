/*
 * Delayed task run after an episode is picked in a dialog. It dismisses the dialog, finishes the
 * current activity, starts MainActivity with a pager index and the episode id, and then posts an
 * EpisodeOpenEvent. The episode is taken from the parent listener's list by the clicked position.
 * The pager index is the place of that episode's magazine in readHistory's magazine list.
 */
package com.obtarel.mj.fragments;

import android.content.DialogInterface;
import android.content.Intent;

import com.obtarel.mj.MainActivity;
import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.bus.event.EpisodeOpenEvent;
import com.obtarel.mj.model.Episode;
import com.obtarel.mj.model.Magazine;

import java.util.List;

final class DialogOpenEpisodeRunnable implements Runnable {

    final EpisodeDialogClickListener parentListener;
    final DialogInterface dialog;
    final int position;

    DialogOpenEpisodeRunnable(EpisodeDialogClickListener parentListener, DialogInterface dialogInterface, int i) {
        this.parentListener = parentListener;
        dialog = dialogInterface;
        position = i;
    }

    @Override
    public final void run() {
        // The activity may already be gone when the 750 ms delay ends; returning early also skips
        // dismissing the dialog.
        if (parentListener.fragment.getActivity() == null) {
            return;
        }
        dialog.dismiss();

        // Finish current activity.
        parentListener.fragment.getActivity().finish();

        // Start the magazine view for the newly selected magazine and episode.
        Intent intent = new Intent(parentListener.fragment.getActivity(), MainActivity.class);
        final List<Magazine> magazines = parentListener.readHistory.getMagazines();
        // The local position is the pager index and shadows the field this.position, which is the
        // dialog item index.
        int position = 0;
        long magazineId = ((Episode) parentListener.episodes.get(this.position)).getMagazineId();
        // Linear search for the first magazine with a matching id. If none matches, position ends
        // at the list size, e.g. 3 for three magazines.
        for (Magazine m : magazines) {
            if (m.getId() == magazineId) {
                break;
            } else {
                ++position;
            }
        }
        long episodeId = ((Episode) parentListener.episodes.get(this.position)).getId();
        intent.putExtra("pager_position", position);
        intent.putExtra("episodeId", episodeId);
        parentListener.fragment.startActivity(intent);

        EventBus.SELF.post(new EpisodeOpenEvent(episodeId));
    }
}
