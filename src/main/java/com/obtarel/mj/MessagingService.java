/*
 * Receives push messages and token refreshes. Incoming messages are first offered to local in-app
 * receivers, and are handled as push notifications only when nobody takes them.
 */
package com.obtarel.mj;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import com.obtarel.mj.api.ApiClient;
import com.obtarel.mj.util.BundleHandler;
import com.obtarel.mj.util.PushHandler;

import pub.devrel.easygoogle.gcm.EasyMessageService;

public class MessagingService extends EasyMessageService implements BundleHandler {

    @Override
    public final void onMessageReceived(String from, Bundle bundle) {
        Intent intent = new Intent("MESSAGE_RECEIVED");
        intent.putExtra("MESSAGE_ARG", bundle);
        intent.putExtra("MESSAGE_FROM", from);
        // LocalBroadcastManager returns false when no receiver matched. In that case the bundle is
        // handled directly, but only if the tutorial is completed and the bundle has a "type".
        // Errors in handling are swallowed.
        if (!LocalBroadcastManager.getInstance(this).sendBroadcast(intent) && bundle != null && PreferenceManager.getDefaultSharedPreferences(this).getBoolean("tutorial_completed", false) && bundle.getString("type", null) != null) {
            try {
                new PushHandler();
                PushHandler.handle(this, bundle);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onNewToken(String token) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The new token is the default, so on the first token both arguments to registerToken are
        // equal. Later refreshes pass the previously stored token.
        String prevToken = prefs.getString("gcm_token", token);
        // The new token is saved before registration, so the next refresh sees it as the previous
        // value.
        prefs.edit().putString("gcm_token", token).apply();

        ApiClient.getInstance().registerToken(prevToken, token);
        registerToken(getString(R.string.gcm_defaultSenderId), token);
    }
}
