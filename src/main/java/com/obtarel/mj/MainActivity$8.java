/*
 * Gives a WebView a client that clears the stored "mjt" preference whenever a link is followed,
 * and keeps the page from navigating.
 */
package com.obtarel.mj;

import android.webkit.WebView;

import com.obtarel.mj.widget.MyWebViewClient;

final class MainActivity$8 extends MyWebViewClient {

    final MainActivity activity;

    MainActivity$8(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView sector, String url) {
        activity.prefs.edit().remove("mjt").apply();
        // Returning true stops the WebView from loading the URL after the preference is removed.
        return true;
    }
}
