package com.obtarel.mj.fragments;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.obtarel.mj.db.Database;
import com.obtarel.mj.model.Episode;

import java.util.ArrayList;

/**
 * Handles taps in the episode list. Every tap ends in a delayed full reopen of MainActivity, even
 * after a switch within the same magazine.
 */
final class EpisodeItemClickListener implements AdapterView.OnItemClickListener {

    final PortraitEpisodeViewerFragment fragment;
    final ArrayList episodes;
    final Episode selectedEpisode;
    final Database readHistory;

    EpisodeItemClickListener(PortraitEpisodeViewerFragment fragment, ArrayList episodes, Episode selectedEpisode, Database readHistory) {
        this.fragment = fragment;
        this.episodes = episodes;
        this.selectedEpisode = selectedEpisode;
        this.readHistory = readHistory;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        Episode episode = (Episode) episodes.get(position);
        long magazineId = episode.getMagazineId();
        // This branch does not return after switchEpisode, so the spinner and reopen below still
        // run.
        if (selectedEpisode.getMagazineId() == magazineId) { // Opened the same magazine?

            fragment.dismissBottomSheet();

            // Nothing more to do when the current episode is selected again.
            if (selectedEpisode.getId() == fragment.currentEpisode.getId() && selectedEpisode.equals(episode)) {
                // Only re-selecting the current episode skips the reopen. selectedEpisode and the
                // fragment's current episode must share a key.
                return;
            }

            // Switch to a different episode within the currently opened magazine.
            fragment.switchEpisode(episode);
        }

        // Show spinner while opening the magazine.
        ProgressBar spinner = new ProgressBar(view.getContext());
        // The cast of rootView to FrameLayout below requires the fragment's root to be a
        // FrameLayout, or it throws ClassCastException.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        spinner.setLayoutParams(params);
        ((FrameLayout)fragment.rootView).addView(spinner);

        // Open the magazine of the selected episode after a short delay.
        fragment.rootView.postDelayed(new OpenEpisodeRunnable(this, magazineId, episode), 750);
    }
}
