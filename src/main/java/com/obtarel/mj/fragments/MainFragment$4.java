package com.obtarel.mj.fragments;

import android.database.SQLException;

import com.obtarel.mj.api.ApiClient;
import com.obtarel.mj.api.ApiResponse;
import com.obtarel.mj.db.Database;
import com.obtarel.mj.util.ApiRequestFactory;
import com.obtarel.mj.util.AppException;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.Callable;

/**
 * Fetches server messages and stores each one in the local database. onActivityCreated runs it on
 * an IO thread when the network is up, and MainFragment$5 reacts on the main thread. Failures are
 * thrown as AppException, so they reach the observer's onError.
 */
final class MainFragment$4 implements Callable<Void> {
    final MainFragment fragment;

    MainFragment$4(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final Void call() throws Exception {
        return syncMessages();
    }

    private Void syncMessages() throws Exception {
        fragment.mPrefs.getLong("last_message_check_time", 0);
        ApiResponse response = ApiClient.getInstance().getMessages();

        if (response.isSuccess()) {
            JsonObject joResponse = (JsonObject) JsonParser.parseString(response.getBody());
            // The body must contain a "result" array; without that key get returns null and the
            // call throws.
            JsonArray jaMessages = joResponse.get("result").getAsJsonArray();
            int messageSize = jaMessages.size();

            // An empty array stores nothing and still completes normally.
            if (messageSize != 0) {
                Database db = Database.getInstance();
                try {
                    for (int i = 0; i < messageSize; i++) {
                        db.insertMessage(ApiRequestFactory.getInstance().parseMessage(jaMessages.get(i).getAsJsonObject()));
                    }
                } catch (SQLException e) {
                    // A database error stops the loop and is wrapped with its own code.
                    throw new AppException(55, e);
                }
            }
        } else {
            throw new AppException(34, response.getError());
        }

        return null;
    }
}
