/*
 * Runnable that smooth-scrolls the list view to the given episode's index in the episode list, as
 * found by indexOf.
 */
package com.obtarel.mj.fragments;

import android.widget.ListView;

import com.obtarel.mj.model.Episode;

import java.util.ArrayList;

final class PortraitEpisodeViewerFragment$2 implements Runnable {
    final PortraitEpisodeViewerFragment $this;
    final ListView listView;
    final ArrayList episodeList;
    final Episode episode;

    PortraitEpisodeViewerFragment$2(PortraitEpisodeViewerFragment fragment, ListView listView, ArrayList episodeList, Episode episode) {
      $this = fragment;
      this.listView = listView;
      this.episodeList = episodeList;
      this.episode = episode;
    }

    @Override
    public final void run() {
      // If the episode is not in the list, indexOf yields -1 and that value is passed on.
      listView.smoothScrollToPosition(episodeList.indexOf(episode));
    }
  }
