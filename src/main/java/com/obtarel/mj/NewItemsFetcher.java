/*
 * Runs the new-items request when subscribed. It emits the raw response body and then completes,
 * or it reports an error.
 */
package com.obtarel.mj;

import com.obtarel.mj.api.ApiClient;
import com.obtarel.mj.api.ApiResponse;
import com.obtarel.mj.db.Database;
import com.obtarel.mj.util.AppException;

import java.io.File;

import rx.Subscriber;
import rx.Observable;

// Requests new items since the last cached response
final class NewItemsFetcher implements Observable.OnSubscribe {
    final MainActivity activity;
    NewItemsFetcher(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void call(Object object) {
        Subscriber subscriber = (Subscriber) object;
        File newItems = new File(activity.getFilesDir(), "get_new.json");
        // Uses the cached get_new.json modification time in seconds as the since value. A missing
        // or empty file (length 0) gives 0. For example, lastModified 12345678 ms gives 12345.
        long lastSync = newItems.length() == 0L ? 0L : newItems.lastModified() / 1000L;
        Database db = Database.getInstance();
        // The cached time is dropped, sending 0, when the database has never synced or its sync
        // count is under 100. A count of 99 sends 0; a count of 100 keeps the file time.
        if (db.getLastSyncTime() == 0L || db.getSyncCount() < 100L) {
            lastSync = 0L;
        }
        try {
            ApiClient client = ApiClient.getInstance();
            ApiResponse response = client.getNewItems(lastSync);
            if (response.isSuccess()) {
                subscriber.onNext(response.getBody());
                subscriber.onCompleted();
            } else {
                subscriber.onError(new AppException(17, response.getError()));
            }
        } catch (Exception e) {
            new StringBuilder().append(e);
            subscriber.onError(e);
        }
    }
}
