/*
 * Gives a WebView a client that claims every link, so navigation inside that view never leaves the
 * current page.
 */
package com.obtarel.mj;

import android.webkit.WebView;

import com.obtarel.mj.widget.MyWebViewClient;

final class MainActivity$7 extends MyWebViewClient {

    final MainActivity activity;

    MainActivity$7(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String s) {
        // Returning true tells the WebView the URL was handled, so it loads nothing.
        return true;
    }
}
