package com.obtarel.mj;

import com.obtarel.mj.api.ApiClient;
import com.obtarel.mj.util.ApiRequestFactory;
import com.obtarel.mj.util.DateFormatter;
import com.google.gson.JsonObject;

import rx.Subscriber;

/**
 * Subscriber for the update-check body. It parses the "result" object into three id lists: manga
 * ids go to savedIds and content ids go to queuedIds. Magazine ids are handed straight to
 * syncMagazines. On completion the server's time is stored as the next last_update_check_time.
 */
final class MainActivity$43 extends Subscriber {
    final MainActivity activity;

    MainActivity$43(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object value) {
        JsonObject jsonObject = (JsonObject)MainActivity.parseJson((String)value);
        // A body without "result" is sent to this subscriber's own onError. None of the id fields
        // change in that case.
        if(!jsonObject.has("result")) {
            this.onError(new RuntimeException("no result in the response"));
        } else {
            JsonObject result = jsonObject.getAsJsonObject("result");
            ApiRequestFactory.getInstance();
            // savedIds and queuedIds are assigned before syncMagazines is called. Anything that
            // call starts and that reads these fields therefore sees the new lists.
            this.activity.savedIds = ApiRequestFactory.parseIdList(result.getAsJsonArray("manga"));
            ApiRequestFactory.getInstance();
            this.activity.queuedIds = ApiRequestFactory.parseIdList(result.getAsJsonArray("contents"));
            ApiRequestFactory.getInstance();
            MainActivity.syncMagazines(this.activity, ApiRequestFactory.parseIdList(result.getAsJsonArray("magazines")));
        }
    }

    @Override
    public final void onCompleted() {
        // ApiClient.serverTime is parsed here. A parse result of -1 is treated as no time, and the
        // stored check time is then kept.
        long serverTime = DateFormatter.getInstance().parse(ApiClient.getInstance().serverTime);
        if(serverTime != -1L) {
            this.activity.prefs.edit().putLong("last_update_check_time", serverTime).apply();
        }
    }

    @Override
    public final void onError(Throwable e) {
        new StringBuilder().append(e);
    }
}
