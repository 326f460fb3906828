package com.obtarel.mj;

import com.obtarel.mj.api.ApiClient;
import com.obtarel.mj.api.ApiResponse;
import com.obtarel.mj.util.ApiRequestFactory;
import com.obtarel.mj.util.AppException;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import rx.Observable;
import rx.Subscriber;

/**
 * Observable source that asks the API for items deleted since the given time, divided by 1000. It
 * sums what the three count helpers return for the magazine, content and manga id lists. It then
 * emits whether that sum is above zero and completes. A failed response becomes AppException code
 * 22.
 */
final class MainActivity$54 implements Observable.OnSubscribe {
    final MainActivity activity;
    final long since;

    MainActivity$54(MainActivity activity, long since) {
        this.activity = activity;
        this.since = since;
    }

    @Override
    public final void call(Object value) {
        Subscriber subscriber = (Subscriber)value;
        // Integer division, so for example 2999 becomes 2.
        ApiResponse response = ApiClient.getInstance().getDeletedItems(this.since / 1000L);
        if(response.isSuccess()) {
            int count = 0;
            try {
                JsonObject jsonObject = (JsonObject)MainActivity.parseJson(response.getBody());
                if(!jsonObject.has("result")) {
                    subscriber.onError(new RuntimeException("no result found in the response"));
                    return;
                }

                JsonObject result = jsonObject.getAsJsonObject("result");
                JsonArray magazines = result.getAsJsonArray("magazines");
                ApiRequestFactory.getInstance();
                // Example: helpers returning 2, 0 and 1 give a count of 3, and the emitted value
                // is true.
                count += MainActivity.countMagazines(ApiRequestFactory.parseIdList(magazines));
                JsonArray contents = result.getAsJsonArray("contents");
                ApiRequestFactory.getInstance();
                count += MainActivity.countContents(this.activity, ApiRequestFactory.parseIdList(contents));
                JsonArray manga = result.getAsJsonArray("manga");
                ApiRequestFactory.getInstance();
                count += MainActivity.countManga(ApiRequestFactory.parseIdList(manga));
            } finally {
                // reports whether anything was removed, also when parsing stops early
                subscriber.onNext(Boolean.valueOf(count > 0));
            }

            // Reached only on the normal path. An early return after a missing "result" has
            // already reported onError.
            subscriber.onCompleted();
        } else {
            subscriber.onError(new AppException(22, response.getError()));
        }
    }
}
