/*
 * Click handler that returns from the viewer to the magazine screen. It posts BackToMagazineEvent
 * even when the fragment is gone. Otherwise it shows the progress bar, finishes the activity and
 * starts MainActivity with the magazine's pager position and an episode id.
 */
package com.obtarel.mj.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.obtarel.mj.MainActivity;
import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.bus.event.BackToMagazineEvent;
import com.obtarel.mj.db.Database;
import com.obtarel.mj.model.Episode;
import com.obtarel.mj.model.Magazine;
import com.obtarel.mj.widget.MyRecyclerView;

import java.util.List;

final class PortraitEpisodeViewerFragment$17 implements View.OnClickListener {
    final PortraitEpisodeViewerFragment $this;
    final Episode episode;
    final ProgressBar progressBar;
    final Database magazineCollection;

    PortraitEpisodeViewerFragment$17(PortraitEpisodeViewerFragment fragment, Episode episode, ProgressBar progressBar, Database database) {
      $this = fragment;
      this.episode = episode;
      this.progressBar = progressBar;
      magazineCollection = database;
    }

    @Override
    public final void onClick(View view) {
      EventBus.SELF.post(
              new BackToMagazineEvent($this.content.getId(),
                      episode.getId()));

      if (!$this.isGone()) {
        progressBar.setVisibility(View.VISIBLE);

        $this.getActivity().finish();

        Intent intent = new Intent($this.getActivity(), MainActivity.class);

        List<Magazine> allMagazines = magazineCollection.getMagazines();
        long magazineId = episode.getMagazineId();

        // The position is the index of the first magazine whose id equals the episode's magazine
        // id, so ids [5, 9, 12] and magazine 9 give 1.
        int pagerPosition = 0;
        for (Magazine magazine : allMagazines) {
          if (magazine.getId() == magazineId) {
            break;
          } else {
            pagerPosition++;
          }
        }

        if ($this.recyclerView != null) {
          ((MyRecyclerView) $this.recyclerView).center(pagerPosition);
        }

        intent.putExtra("pager_position", pagerPosition);

        // A link id of 0 falls back to the episode's own id.
        long cid = $this.content.getEpisodeLinkId();
        if (cid == 0L) {
          cid = episode.getId();
        }

        intent.putExtra("episodeId", cid);

        $this.startActivity(intent);
      }
    }
  }
