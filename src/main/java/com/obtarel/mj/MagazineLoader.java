/*
 * Loads magazines from the API when subscribed and persists them. With fullSync set, getMagazines
 * receives null; otherwise it receives the stored ids. The result array is parsed into Magazine
 * objects inside one database transaction, and each is then saved in a second transaction. After
 * that the subscriber receives the list through onNext, followed by onCompleted. An empty result,
 * an error response or an SQLException reaches the subscriber as onError.
 */
package com.obtarel.mj;

import android.database.SQLException;

import com.obtarel.mj.api.ApiClient;
import com.obtarel.mj.api.ApiResponse;
import com.obtarel.mj.db.Database;
import com.obtarel.mj.model.Magazine;
import com.obtarel.mj.util.ApiRequestFactory;
import com.obtarel.mj.util.AppException;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Observable;

// Fetches magazines and stores them in the database
final class MagazineLoader implements Observable.OnSubscribe {
    final MainActivity activity;
    final boolean fullSync;
    final long[] ids;
    MagazineLoader(MainActivity activity, boolean fullSync, long[] ids) {
        this.activity = activity;
        this.fullSync = fullSync;
        this.ids = ids;
    }
    @Override
    public final void call(Object object) {
        Subscriber subscriber = (Subscriber) object;
        long[] targets = this.fullSync ? null : this.ids;
        ApiClient client = ApiClient.getInstance();
        ApiResponse response = client.getMagazines(targets);
        if (response.isSuccess()) {
            String json = response.getBody();
            JsonObject root = (JsonObject) MainActivity.parseJson(json);
            JsonArray result = root.getAsJsonArray("result");
            int length = result.size();
            List<Magazine> magazines = null;
            // An empty result array is reported as an error and leaves magazines null.
            if (length == 0) {
                subscriber.onError(new AppException(0, "get_magazines result contains 0 magazines"));
            } else {
                magazines = new ArrayList<>(length);
                Database db = Database.getInstance();
                // This first transaction wraps only the parsing. endTransaction in the finally
                // block closes it even when parseMagazine throws, and that exception then
                // propagates out of call.
                try {
                    db.beginTransaction();
                    for (int i = 0; i < length; i++) {
                        ApiRequestFactory factory = ApiRequestFactory.getInstance();
                        JsonObject json_ = result.get(i).getAsJsonObject();
                        Magazine magazine = factory.parseMagazine(json_);
                        magazines.add(magazine);
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
            if (magazines == null) {
                subscriber.onError(new AppException(23, "unexpected null list"));
            } else {
                Database db = Database.getInstance();
                // setTransactionSuccessful is reached only after every saveMagazine call returns.
                // A thrown SQLException skips it and is reported as AppException(1).
                try {
                    db.beginTransaction();
                    for (Magazine magazine : magazines) {
                        Database.saveMagazine(magazine);
                    }
                    db.setTransactionSuccessful();
                    // onNext and onCompleted are sent while the transaction is still open;
                    // endTransaction runs afterwards in the finally block.
                    subscriber.onNext(magazines);
                    subscriber.onCompleted();
                } catch (SQLException e) {
                    subscriber.onError(new AppException(1, e));
                } finally {
                    db.endTransaction();
                }
            }
        } else {
            // A failed response carries its error into the AppException instead of a message
            // string.
            subscriber.onError(new AppException(2, response.getError()));
        }
    }
}
