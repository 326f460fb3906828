/*
 * Reacts to the two local broadcasts that MainFragment$2 registers for. After a share completes it
 * refreshes every grid, closes open dialogs, reopens the shared episode and redraws that episode's
 * cell. When an episode page is opened it centers that episode in the current grid without keeping
 * the highlight.
 */
package com.obtarel.mj.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obtarel.mj.model.Episode;

final class MainFragment$1 extends BroadcastReceiver {

    final MainFragment fragment;

    MainFragment$1(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Broadcasts can arrive after the activity is gone, so no view is touched then.
        if (fragment.isActivityDead()) return;

        switch (intent.getAction()) {
            case "action_share_complete":
                fragment.refreshEpisodeLists();
                fragment.dismissDialogs();

                Episode episodeSelected = intent.getParcelableExtra("episode");
                fragment.openEpisode(episodeSelected);

                // Refresh the item of the shared episode
                if (episodeSelected != null) {
                    EpisodeListAdapter adapter = fragment.getCurrentAdapter();
                    if (adapter != null) {
                        // indexOf matches by equals, so the parcelled copy from the intent still
                        // finds the adapter's item; -1 means it is not on the current page.
                        int index = adapter.getEpisodes().indexOf(episodeSelected);
                        if (index != -1) {
                            adapter.notifyItemChanged(index);
                        }
                    }
                }
                break;

            case "action_episode_page_open":
                episodeSelected = intent.getParcelableExtra("episode");
                // Passing false makes scrollToEpisode reset scrollPosition to -1 instead of
                // keeping the index.
                fragment.scrollToEpisode(episodeSelected, false);
                break;
        }
    }
}
