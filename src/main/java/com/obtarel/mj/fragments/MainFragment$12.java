package com.obtarel.mj.fragments;

import android.content.Intent;

import com.obtarel.mj.EpisodeViewerActivity;
import com.obtarel.mj.db.Database;
import com.obtarel.mj.model.Episode;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Opens the episode viewer for one episode and hands it the whole list of the adapter it was
 * created with. MainFragment.openEpisode posts it on the pager, so it runs after the magazine page
 * has changed.
 */
final class MainFragment$12 implements Runnable {

    final MainFragment fragment;
    final Episode episode;
    final EpisodeListAdapter adapter;

    MainFragment$12(MainFragment mainFragment, Episode episode, EpisodeListAdapter adapter) {
        this.fragment = mainFragment;
        this.episode = episode;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        // The activity may have died between posting and running.
        if (fragment.isActivityDead()) return;

        Intent viewerIntent = new Intent(fragment.getActivity(), EpisodeViewerActivity.class);
        viewerIntent.putExtra("episode", episode);
        Database db = Database.getInstance();
        // A stored read status of 0 is replaced with the episode's own status before the viewer
        // opens.
        if (db.getReadStatus(episode.getId()) == 0) {
            db.setReadStatus(episode.getId(), episode.getReadStatus());
        }
        viewerIntent.putExtra("page_start_type", 2);

        // Set all items from the adapter

        ArrayList<Episode> all = new ArrayList<>(adapter.getEpisodes());
        // An empty adapter list shows the failure message and opens nothing.
        if (all.size() == 0) {
            fragment.showDataRetrievalFailureMessage(35);
            return;
        }

        // A leading entry of type -1 is dropped, so only the entries after it reach the viewer.
        if (all.get(0).getType() == -1) {
            all.remove(0);
        }
        // Reversed, an adapter order of [a, b, c] reaches the viewer as [c, b, a].
        Collections.reverse(all);

        viewerIntent.putParcelableArrayListExtra("episode_list", all);

        // The result comes back to MainFragment.onActivityResult under this code, which may reopen
        // an episode.
        fragment.startActivityForResult(viewerIntent, 57009);
    }
}
