/*
 * Runnable that refreshes the current episode from the API and then asks for the viewer to reopen.
 * A null or errored response does nothing, and a non-200 status calls access$9600. On 200 it
 * stores the first parsed result and deletes this episode's cached files. If the fragment is still
 * present, it then finishes the activity with a result carrying reopen_activity and the episode.
 */
package com.obtarel.mj.fragments;

import android.content.Intent;

import com.obtarel.mj.api.ApiClient;
import com.obtarel.mj.api.ApiResponse;
import com.obtarel.mj.db.Database;
import com.obtarel.mj.model.MagazineContent;
import com.obtarel.mj.util.ApiRequestFactory;
import com.obtarel.mj.util.AppInfo;
import com.obtarel.mj.util.FileUtil;
import com.google.gson.JsonObject;

import java.io.File;

final class PortraitEpisodeViewerFragment$22 implements Runnable {
    final PortraitEpisodeViewerFragment fragment;

    PortraitEpisodeViewerFragment$22(PortraitEpisodeViewerFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void run() {
      long episodeId = fragment.content.getId();
      ApiResponse response = ApiClient.getInstance().getContentsByIds(new long[] { episodeId });

      if ((response != null) && (response.getError() == null))
        if (response.getStatusCode() != 200) {
          PortraitEpisodeViewerFragment.access$9600(fragment);
        } else {
          JsonObject root = (JsonObject) PortraitEpisodeViewerFragment.parseJsonObject(response.getBody());
          // An absent or empty result array skips the database update, but the cache is still
          // cleared and the activity still finishes.
          if (root.has("result") && root.getAsJsonArray("result").size() > 0) {
            MagazineContent content = ApiRequestFactory.getInstance().parseContent(root.getAsJsonArray("result").get(0).getAsJsonObject());
            if (content != null) {
              Database.getInstance().updateContent(content);
            }
          }

          // drop cached files of this episode
          File[] fileList = AppInfo.getInstance().getContentDir(episodeId).listFiles(new PortraitEpisodeViewerFragment$22$1(this, episodeId));
          // listFiles returns null when the directory is missing or unreadable, and then the
          // deletion loop is skipped.
          if (fileList != null) {
            for (File file : fileList) {
              FileUtil.deleteFile(file);
            }
          }

          if (!fragment.isGone()) {
            Intent intent = new Intent();
            intent.putExtra("reopen_activity", true);
            intent.putExtra("episode", fragment.content);
            // -1 is RESULT_OK.
            fragment.getActivity().setResult(-1, intent);
            fragment.getActivity().finish();
          }
        }
    }
  }
