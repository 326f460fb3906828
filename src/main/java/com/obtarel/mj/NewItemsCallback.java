/*
 * Observer for the get_new request. onNext keeps the latest response body. onCompleted saves that
 * body under get_new.json, parses its magazines and contents arrays into the activity, and stores
 * the last check time. onError takes no action on the activity.
 */
package com.obtarel.mj;

import com.obtarel.mj.api.ApiClient;
import com.obtarel.mj.util.ApiRequestFactory;
import com.obtarel.mj.util.DateFormatter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import rx.Observer;

// Saves and applies the get_new response
final class NewItemsCallback implements Observer {
    /**
     * Set by onNext and read by onCompleted, so onNext must arrive before completion.
     */
    private String json;
    final MainActivity activity;
    NewItemsCallback(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onNext(Object object) {
        json = (String) object;
    }
    @Override
    public final void onCompleted() {
        // Saved before parsing under the same name that NewItemsFetcher reads from the files
        // directory for its next request.
        MainActivity.saveResponse(this.activity, json, "get_new.json");
        JsonObject root = (JsonObject) MainActivity.parseJson(json);
        JsonObject result = root.getAsJsonObject("result");
        // Both "result.magazines" and "result.contents" are read without checks, so the body must
        // contain them.
        JsonArray magazines = result.getAsJsonArray("magazines");
        this.activity.setMagazines(ApiRequestFactory.getInstance().parseMagazines(magazines));
        JsonArray contents = result.getAsJsonArray("contents");
        MainActivity.applyContents(this.activity, contents);
        DateFormatter formatter = DateFormatter.getInstance();
        ApiClient client = ApiClient.getInstance();
        long timestamp = formatter.calcLastCheckTime(client.state);
        // When calcLastCheckTime returns -1, nothing is written, so the earlier
        // last_new_item_check_time value stays.
        if (timestamp != -1L) {
            this.activity.prefs.edit().putLong("last_new_item_check_time", timestamp).apply();
        }
    }
    @Override
    public final void onError(Throwable e) {
        new StringBuilder().append(e);
    }
}
