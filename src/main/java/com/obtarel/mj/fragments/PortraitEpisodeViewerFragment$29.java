package com.obtarel.mj.fragments;

import com.obtarel.mj.db.Database;
import com.obtarel.mj.model.MagazineContent;
import com.obtarel.mj.net.ApiClient;
import com.obtarel.mj.net.ApiResponse;
import com.obtarel.mj.util.AppInfo;
import com.obtarel.mj.util.ModelParser;
import com.google.b.h;
import com.google.b.m;

/**
 * Fetches this episode again and rewrites its stored rows in one transaction.
 */
final class PortraitEpisodeViewerFragment$29 implements Runnable {
    final PortraitEpisodeViewerFragment fragment;

    PortraitEpisodeViewerFragment$29(PortraitEpisodeViewerFragment portraitEpisodeViewerFragment) {
        this.fragment = portraitEpisodeViewerFragment;
    }

    @Override
    public final void run() {
        AppInfo.getInstance().updateEpisodeState(this.fragment.content.getMagazineId(), this.fragment.content.getId(), false);
        ApiResponse res = ApiClient.getInstance().fetchEpisodes(new long[]{this.fragment.content.getId()});
        // Responses that are null or not 200 leave the database and the fix time alone.
        if (res != null && res.getStatusCode() == 200) {
            Database db = Database.getInstance();
            try {
                h episodeInfoArray = ((m) PortraitEpisodeViewerFragment.parseResponse(res.getBody())).c("result");
                int arraySize = episodeInfoArray.a();
                // The transaction starts after the response is parsed, so a parse error never
                // opens one.
                db.beginTransaction();
                for (int j = 0; j < arraySize; j++) {
                    m episodeInfoObj = episodeInfoArray.a(j).h();
                    MagazineContent mc = ModelParser.getInstance().parseMagazineContent(episodeInfoObj);
                    if (mc != null) {
                        mc.setMagazineId(episodeInfoObj.b("magazineId").e());
                        // A failed update ends the transaction without committing it
                        if (db.updateMagazineContent(mc) == 0) {
                            return;
                        }
                    }
                }
                // Commits only when every parsed item updated at least one row.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                // Runs in finally, so the fix time is saved even when the update did not commit.
                this.fragment.prefs.edit().putLong("last_episode_fix_time", System.currentTimeMillis()).apply();
            }
        }
    }
}
