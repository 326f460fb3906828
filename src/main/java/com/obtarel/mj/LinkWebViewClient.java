/*
 * Web view client for the activity's link dialog. It routes internal-scheme links to
 * handleDeepLink and other outside links to activity.openUrl, dismissing webViewDialog in both
 * cases. While a page loads, it shows the activity_circle view inside rootView.
 */
package com.obtarel.mj;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.obtarel.mj.util.BundleHandler;
import com.obtarel.mj.widget.MyWebViewClient;

// Handles links opened inside the web view dialog
final class LinkWebViewClient extends MyWebViewClient {
    final MainActivity activity;
    final View rootView;
    LinkWebViewClient(MainActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean result = true;
        if (url.startsWith("mangabox-internal")) {
            MainActivity.handleDeepLink(activity, url);
            activity.webViewDialog.dismiss();
        } else {
            // URLs containing BundleHandler.SERVICE_HOST or "gdev" return false, so the web view
            // loads them itself and the dialog stays open. Any other URL is handed to openUrl and
            // true is returned.
            result = !url.contains(BundleHandler.SERVICE_HOST) && !url.contains("gdev");
            if (result) {
                activity.openUrl(url);
                activity.webViewDialog.dismiss();
            }
        }
        return result;
    }
    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        rootView.findViewById(R.id.activity_circle).setVisibility(View.VISIBLE);
    }
    @Override
    public final void onPageFinished(WebView view, String url) {
        rootView.findViewById(R.id.activity_circle).setVisibility(View.GONE);
    }
}
