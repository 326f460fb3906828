/*
 * Sends an open_manga_viewer event for the content_id query parameter of the held URI. It passes
 * -1 and null for two arguments, plus the stored source string.
 */
package com.obtarel.mj;

import android.net.Uri;

import com.obtarel.mj.api.ApiClient;

// Sends the open_manga_viewer event
final class OpenContentRunnable implements Runnable {
    final MainActivity activity;
    final Uri uri;
    final String source;
    OpenContentRunnable(MainActivity activity, Uri uri, String source) {
        this.activity = activity;
        this.uri = uri;
        this.source = source;
    }
    @Override
    public final void run() {
        // Long.parseLong throws NumberFormatException when content_id is absent or not numeric, so
        // the event is not sent.
        long contentId = Long.parseLong(uri.getQueryParameter("content_id"));
        ApiClient.getInstance().sendEvent("open_manga_viewer", contentId, -1L, null, this.source);
    }
}
