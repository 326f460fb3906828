/*
 * Observable source that fetches contents by id and reconciles them with the local database.
 * Contents without a stored row are saved as new. Updated contents whose file list may differ have
 * their cached files cleared. The listener and the activity's prefs come from the parent
 * MainActivity$49. The source emits one Boolean saying whether any content was newly added, and
 * then completes.
 */
package com.obtarel.mj;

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

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class MainActivity$49$1 implements Observable.OnSubscribe {
    final MainActivity$49 parent;
    final List ids;

    MainActivity$49$1(MainActivity$49 parent, List ids) {
        this.parent = parent;
        this.ids = ids;
    }

    @Override
    public final void call(Object value) {
        Subscriber subscriber = (Subscriber)value;
        // Copies the ids into a long array by unboxing each element. Every element must therefore
        // be a non-null Long.
        long[] contentIds = new long[this.ids.size()];
        for(int i = 0; i < this.ids.size(); i++) {
            contentIds[i] = (Long)this.ids.get(i);
        }

        ApiResponse response = ApiClient.getInstance().getContentsByIds(contentIds);
        if(response.isSuccess()) {
            JsonObject jsonObject = (JsonObject)MainActivity.parseJson(response.getBody());
            if(!jsonObject.has("result")) {
                MainActivity.logMessage("get_contents_by_ids response has no result");
                // A missing "result" is thrown as AppException code 64, not passed to onError like
                // the other failures in this method.
                throw new AppException(64);
            }

            JsonArray result = jsonObject.getAsJsonArray("result");
            if(this.parent.listener != null && !this.parent.listener.validateContents(result)) {
                MainActivity.logMessage("get_contents_by_ids validation failed");
                subscriber.onError(new AppException(45, "validation failed"));
            } else {
                int size = result.size();
                if(size == 0) {
                    MainActivity.logMessage("get_contents_by_ids response contents size is 0");
                    subscriber.onError(new AppException(41, "content size is 0"));
                } else {
                    Database database = Database.getInstance();
                    boolean added;
                    try {
                        database.beginTransaction();
                        // The pref is read once per call. When it is off, the file-list comparison
                        // below is skipped, so every updated content counts as changed.
                        boolean filenamesJsonOn = this.parent.activity.prefs.getBoolean("filenames_json_on", false);
                        ArrayList<MagazineContent> changedContents = new ArrayList<>();
                        added = false;

                        for(int i = 0; i < size; i++) {
                            JsonObject contentJson = result.get(i).getAsJsonObject();
                            MagazineContent magazineContent = ApiRequestFactory.getInstance().parseContent(contentJson);
                            if(magazineContent != null) {
                                Episode episode;
                                boolean filesChanged;
                                // stored files stay valid only when the file lists of both versions match
                                if(filenamesJsonOn && (episode = database.getEpisode(magazineContent.getId())) != null
                                        && episode.getFilenamesJsonUrl() != null && magazineContent.getFilenamesJsonUrl() != null
                                        && episode.getFilenamesJsonUrl().equals(magazineContent.getFilenamesJsonUrl())) {
                                    filesChanged = false;
                                } else {
                                    filesChanged = true;
                                }

                                // updateContent returning 0 means the content is new. It is then
                                // saved and marks the batch as added, and it is never queued for
                                // cache clearing.
                                if(database.updateContent(magazineContent) == 0) {
                                    Database.saveContent(magazineContent);
                                    added = true;
                                } else if(filesChanged) {
                                    changedContents.add(magazineContent);
                                }
                            }
                        }

                        // Cache clearing runs after the parse loop has finished but before the
                        // transaction is marked successful.
                        for(MagazineContent magazineContent : changedContents) {
                            AppInfo.getInstance().clearContent(magazineContent.getCacheKey(), magazineContent.getId(), true);
                        }

                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }

                    // Emits whether at least one content was new, for example false when every id
                    // updated an existing row.
                    subscriber.onNext(Boolean.valueOf(added));
                    subscriber.onCompleted();
                }
            }
        } else {
            MainActivity.logError("get_contents_by_ids response contains an error", response.getError());
            subscriber.onError(new AppException(19, "get_contents_by_ids response contains an error"));
        }
    }
}
