/*
 * Downloads the contents of the current magazine and merges them into the local database, flagging
 * contents whose update date changed. MainFragment.reloadCurrentMagazine runs it on an IO thread,
 * and MainFragment$14 handles the outcome on the main thread. Every failure is thrown as an
 * AppException, so the observer's onError receives it.
 */
package com.obtarel.mj.fragments;

import android.database.SQLException;

import com.obtarel.mj.api.ApiClient;
import com.obtarel.mj.api.ApiResponse;
import com.obtarel.mj.db.Database;
import com.obtarel.mj.model.Episode;
import com.obtarel.mj.model.MagazineContent;
import com.obtarel.mj.util.ApiRequestFactory;
import com.obtarel.mj.util.AppException;
import com.obtarel.mj.util.AppInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class MainFragment$13 implements Callable<Void> {

    final MainFragment fragment;

    MainFragment$13(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final Void call() throws Exception {
        return syncMagazineContents();
    }

    private Void syncMagazineContents() throws Exception {
        // currentMagazine is read on the IO thread when the call runs, so it must already be set.
        ApiResponse response = ApiClient.getInstance().getContentsByMagazine(fragment.currentMagazine.getId());

        // Three checks fail with distinct codes: an unsuccessful response, a body without
        // "result", and a null "result" array.
        if (!response.isSuccess()) {
            throw new AppException(61, response.getError());
        }
        JsonObject json = (JsonObject) JsonParser.parseString(response.getBody());
        if (!json.has("result")) {
            throw new AppException(62);
        }
        JsonArray ja = json.getAsJsonArray("result");
        if (ja == null) {
            throw new AppException(63);
        }
        // An empty array leaves the database untouched and returns normally.
        final int size = ja.size();
        if (size != 0) {
            List<MagazineContent> contents = new ArrayList<>(size);
            Database db = Database.getInstance();
            // Parsing runs in its own transaction, and entries that parse to null are skipped.
            try {
                db.beginTransaction();
                for (int i = 0; i < size; i++) {
                    MagazineContent content = ApiRequestFactory.getInstance().parseContent(ja.get(i).getAsJsonObject());
                    if (content != null) {
                        contents.add(content);
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

            try {
                db.beginTransaction();
                // Update status of episodes
                ArrayList<MagazineContent> updatedContents = new ArrayList<>();
                for (MagazineContent content : contents) {

                    // The row is read before the update so that its update date can be compared
                    // with the one just written.
                    Episode episode = db.getEpisode(content.getId());
                    int changedCount = db.updateContent(content);
                    // Zero changed rows means the content is not stored yet, so it is inserted
                    // instead.
                    if (changedCount == 0) {
                        Database.insertContent(content);
                    } else {
                        Episode episodeUpdated = db.getEpisode(content.getId());
                        // Only a changed update date flags the content: a stored 10 and a new 12
                        // flag it, and equal dates do not.
                        if (episode.getUpdatedDate() != episodeUpdated.getUpdatedDate()) {
                            updatedContents.add(content);
                        }
                    }
                }

                // Flags are set after all rows are written, still inside the transaction.
                for (MagazineContent content : updatedContents) {
                    AppInfo.getInstance().setContentUpdated(content.getMagazineId(), content.getId(), true);
                }

                db.setTransactionSuccessful();
            } catch (SQLException e) {
                // Database errors are wrapped with their own code, and the finally block ends the
                // transaction on every path.
                throw new AppException(60, e);
            } finally {
                db.endTransaction();
            }
        }

        return null;
    }
}
