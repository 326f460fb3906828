/*
 * Refreshes the open episode's stored data from the server. It first clears the content's updated
 * flag in AppInfo, then requests the content by id. On HTTP 200 it parses the "result" array and
 * updates each parsed entry in the database within one transaction. Entries that parseContent
 * returns as null are skipped, and the transaction is marked successful only after every update
 * returns nonzero. The finally block records last_episode_fix_time after any 200 response, even
 * when parsing or an update failed. A null or non-200 response writes nothing.
 */
package com.obtarel.mj.fragments;

import com.obtarel.mj.db.Database;
import com.obtarel.mj.model.MagazineContent;
import com.obtarel.mj.api.ApiClient;
import com.obtarel.mj.api.ApiResponse;
import com.obtarel.mj.util.AppInfo;
import com.obtarel.mj.util.ApiRequestFactory;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class PortraitEpisodeViewerFragment$29 implements Runnable {
    final PortraitEpisodeViewerFragment fragment;

    PortraitEpisodeViewerFragment$29(PortraitEpisodeViewerFragment portraitEpisodeViewerFragment) {
        this.fragment = portraitEpisodeViewerFragment;
    }

    @Override
    public final void run() {
        AppInfo.getInstance().setContentUpdated(this.fragment.content.getMagazineId(), this.fragment.content.getId(), false);
        ApiResponse res = ApiClient.getInstance().getContentsByIds(new long[]{this.fragment.content.getId()});
        if (res != null && res.getStatusCode() == 200) {
            Database db = Database.getInstance();
            try {
                JsonArray episodeInfoArray = ((JsonObject) PortraitEpisodeViewerFragment.parseResponse(res.getBody())).getAsJsonArray("result");
                int arraySize = episodeInfoArray.size();
                db.beginTransaction();
                for (int j = 0; j < arraySize; j++) {
                    JsonObject episodeInfoObj = episodeInfoArray.get(j).getAsJsonObject();
                    MagazineContent mc = ApiRequestFactory.getInstance().parseContent(episodeInfoObj);
                    if (mc != null) {
                        // The magazine_id from the JSON object replaces whatever magazine id
                        // parseContent set.
                        mc.setMagazineId(episodeInfoObj.get("magazine_id").getAsLong());
                        // A failed update ends the transaction without committing it
                        if (db.updateContent(mc) == 0) {
                            return;
                        }
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                this.fragment.prefs.edit().putLong("last_episode_fix_time", System.currentTimeMillis()).apply();
            }
        }
    }
}
