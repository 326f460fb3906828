/*
 * Observable source that fetches the given magazine ids from the API and upserts them into the
 * local database. It parses every magazine in one transaction, then writes them in a second
 * transaction. After the writes it always requests the manga in activity.savedIds with the same
 * listener. Failures reach the subscriber as AppException codes 7, 8, 10 and 11.
 */
package com.obtarel.mj;

import android.database.SQLException;

import com.obtarel.mj.api.ApiClient;
import com.obtarel.mj.api.ApiResponse;
import com.obtarel.mj.db.Database;
import com.obtarel.mj.model.ContentListener;
import com.obtarel.mj.model.Magazine;
import com.obtarel.mj.util.ApiRequestFactory;
import com.obtarel.mj.util.AppException;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class MainActivity$44 implements Observable.OnSubscribe {
    final MainActivity activity;
    final long[] ids;
    final ContentListener listener;

    MainActivity$44(MainActivity activity, long[] ids, ContentListener listener) {
        this.activity = activity;
        this.ids = ids;
        this.listener = listener;
    }

    @Override
    public final void call(Object value) {
        Subscriber subscriber = (Subscriber)value;
        ApiResponse response = ApiClient.getInstance().getMagazines(this.ids);
        if(response.isSuccess()) {
            JsonArray result = ((JsonObject)MainActivity.parseJson(response.getBody())).getAsJsonArray("result");
            // Validation runs only when a listener is given, and a listener rejection stops the
            // flow with code 7. With no listener the result is accepted unchecked.
            if(this.listener != null && !this.listener.validateMagazines(result)) {
                MainActivity.logMessage("get_magazines validation failed");
                subscriber.onError(new AppException(7, "get_magazines validation failed"));
            } else {
                int size = result.size();
                // An empty result fails with code 8, so an empty list never reaches the database.
                if(size == 0) {
                    MainActivity.logMessage("get_magazines response magazines size is 0");
                    subscriber.onError(new AppException(8, "get_magazines return 0 magazines"));
                } else {
                    List<Magazine> magazines = new ArrayList<>(size);
                    Database database = Database.getInstance();

                    try {
                        database.beginTransaction();

                        // Each element goes through parseMagazine, and the result is added even if
                        // that parse returns null.
                        for(int i = 0; i < size; i++) {
                            JsonObject jsonObject = result.get(i).getAsJsonObject();
                            ApiRequestFactory.getInstance();
                            magazines.add(ApiRequestFactory.parseMagazine(jsonObject));
                        }

                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }

                    try {
                        database.beginTransaction();

                        for(Magazine magazine : magazines) {
                            // updateMagazine returning 0 means no stored row matched, so the
                            // magazine is saved as a new row instead. This makes the loop an
                            // upsert.
                            if(database.updateMagazine(magazine) == 0) {
                                Database.saveMagazine(magazine);
                            }
                        }

                        database.setTransactionSuccessful();
                    } catch (SQLException e) {
                        MainActivity.logException("get_magazines sql exception", e);
                        subscriber.onError(new AppException(10, e));
                    } finally {
                        // This block runs on success and after an SQL error alike. It ends the
                        // transaction, calls onCompleted and then starts the manga request for
                        // savedIds.
                        database.endTransaction();
                        subscriber.onCompleted();
                        this.activity.requestMangaByIds(this.activity.savedIds, this.listener);
                    }
                }
            }
        } else {
            MainActivity.logError("get_magazines response contains an error", response.getError());
            subscriber.onError(new AppException(11, response.getError()));
        }
    }
}
