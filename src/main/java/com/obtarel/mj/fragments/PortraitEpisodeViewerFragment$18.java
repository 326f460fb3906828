/*
 * Share-button click handler that posts a viewer tap event and then calls access$10300.
 */
package com.obtarel.mj.fragments;

import android.view.View;

import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.event.types.TapEvent;
import com.obtarel.mj.model.Episode;

import java.util.HashMap;

final class PortraitEpisodeViewerFragment$18 implements View.OnClickListener {
    final PortraitEpisodeViewerFragment $this;
    final Episode episode;

    PortraitEpisodeViewerFragment$18(PortraitEpisodeViewerFragment fragment, Episode episode)
    {
      $this = fragment;
      this.episode = episode;
    }

    @Override
    public final void onClick(View view) {
      HashMap<String, Object> params = new HashMap<>();
      // content_id is the episode link id, or the episode's own id when the link id is 0, the same
      // choice the back-to-magazine handler makes.
      long epId = $this.content.getEpisodeLinkId();
      if (epId == 0) {
        epId = episode.getId();
      }
      params.put("content_id", epId);
      EventBus.SELF.post(new TapEvent("viewer", "tap.share_to_read", params));
      PortraitEpisodeViewerFragment.access$10300($this);
    }
  }
