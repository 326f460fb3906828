/*
 * Runnable that reads the numeric manga_id query parameter from the stored Uri. It then sends an
 * "open_indies_viewer" event with that id and the referrer.
 */
package com.obtarel.mj;

import android.net.Uri;

import com.obtarel.mj.api.ApiClient;

final class MainActivity$4 implements Runnable {
    final MainActivity activity;
    final Uri uri;
    final String referrer;

    MainActivity$4(MainActivity activity, Uri uri, String referrer) {
        this.activity = activity;
        this.uri = uri;
        this.referrer = referrer;
    }

    @Override
    public final void run() {
        // Long.parseLong throws NumberFormatException when manga_id is missing or not numeric, so
        // no event is sent then.
        long mangaId = Long.parseLong(this.uri.getQueryParameter("manga_id"));
        ApiClient.getInstance().sendEvent("open_indies_viewer", -1L, mangaId, null, this.referrer);
    }
}
