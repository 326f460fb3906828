/*
 * Runnable that reads the path query parameter from the stored Uri and sends an "open_store" event
 * with it and the referrer. If the parameter is absent, the path is sent as null.
 */
package com.obtarel.mj;

import android.net.Uri;

import com.obtarel.mj.api.ApiClient;

final class MainActivity$5 implements Runnable {
    final MainActivity activity;
    final Uri uri;
    final String referrer;

    MainActivity$5(MainActivity activity, Uri uri, String referrer) {
        this.activity = activity;
        this.uri = uri;
        this.referrer = referrer;
    }

    @Override
    public final void run() {
        String path = this.uri.getQueryParameter("path");
        ApiClient.getInstance().sendEvent("open_store", -1L, -1L, path, this.referrer);
    }
}
