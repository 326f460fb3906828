/*
 * Observable source that fetches manga by id, stores each one, and removes its stored image file.
 * Once a response has arrived successfully, it always goes on to process activity.queuedIds with
 * the same listener. That happens even when the result is missing, rejected or fails to store.
 */
package com.obtarel.mj;

import com.obtarel.mj.api.ApiClient;
import com.obtarel.mj.api.ApiResponse;
import com.obtarel.mj.db.Database;
import com.obtarel.mj.model.ContentListener;
import com.obtarel.mj.model.Manga;
import com.obtarel.mj.util.ApiRequestFactory;
import com.obtarel.mj.util.AppException;
import com.obtarel.mj.util.AppInfo;
import com.obtarel.mj.util.FileUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import rx.Observable;
import rx.Subscriber;

final class MainActivity$51 implements Observable.OnSubscribe {
    final MainActivity activity;
    final long[] ids;
    final ContentListener listener;

    MainActivity$51(MainActivity activity, long[] ids, ContentListener listener) {
        this.activity = activity;
        this.ids = ids;
        this.listener = listener;
    }

    @Override
    public final void call(Object value) {
        Subscriber subscriber = (Subscriber)value;
        ApiResponse response = ApiClient.getInstance().getMangaByIds(this.ids);
        if(response.isSuccess()) {
            try {
                JsonObject jsonObject = (JsonObject)MainActivity.parseJson(response.getBody());
                if(!jsonObject.has("result")) {
                    MainActivity.logMessage("get_manga_by_ids response has no result");
                    subscriber.onError(new AppException(20, "no result in the response"));
                    return;
                }

                JsonArray result = jsonObject.getAsJsonArray("result");
                // When the listener rejects the result, the stream simply completes without a
                // value and without an error.
                if(this.listener != null && !this.listener.validateManga(result)) {
                    subscriber.onCompleted();
                    return;
                }

                int size = result.size();
                Database database = Database.getInstance();

                try {
                    database.beginTransaction();

                    for(int i = 0; i < size; i++) {
                        Manga manga = ApiRequestFactory.getInstance().parseManga(result.get(i).getAsJsonObject());
                        // Inserts only when existsManga reports 0, and then saves every manga. The
                        // image file for each manga id is deleted afterwards.
                        if(database.existsManga(manga) == 0) {
                            database.insertManga(manga);
                        }

                        database.saveManga(manga);
                        FileUtil.deleteFile(AppInfo.getInstance().getImageFile(manga.getId()));
                    }

                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                subscriber.onNext(null);
                subscriber.onCompleted();
            } finally {
                // Queued contents are handled after the manga step, in every outcome of a
                // successful response, including thrown exceptions. A failed response skips this
                // call.
                MainActivity.processQueuedItems(this.activity, this.activity.queuedIds, this.listener);
            }
        } else {
            // A failed response is reported as AppException code 22 and does not process the
            // queued contents.
            MainActivity.logError("get_manga_by_ids reponse contains an error", response.getError());
            subscriber.onError(new AppException(22, response.getError()));
        }
    }
}
