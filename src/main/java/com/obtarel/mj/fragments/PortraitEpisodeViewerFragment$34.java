/*
 * WebView client for the content shown in fragment.dialog, which routes each link by its URL.
 * "mangabox-internal" links go to handleInternalUrl together with rewardUrl and close the dialog.
 * Links to the API host, or containing "gdev", load inside the WebView. Every other link opens
 * through openUrl and closes the dialog.
 */
package com.obtarel.mj.fragments;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.obtarel.mj.R;
import com.obtarel.mj.util.BundleHandler;
import com.obtarel.mj.widget.MyWebViewClient;

final class PortraitEpisodeViewerFragment$34 extends MyWebViewClient {
    final PortraitEpisodeViewerFragment fragment;
    final View view;

    PortraitEpisodeViewerFragment$34(PortraitEpisodeViewerFragment portraitEpisodeViewerFragment, View view) {
        this.fragment = portraitEpisodeViewerFragment;
        this.view = view;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean override = true;
        if (url.startsWith("mangabox-internal")) {
            this.fragment.handleInternalUrl(this.fragment.rewardUrl, url);
            this.fragment.dialog.dismiss();
        } else {
            // Both tests are substring checks on the whole URL, not host comparisons. Returning
            // false lets the WebView load the page itself.
            if (url.contains(BundleHandler.apiHost) || url.contains("gdev")) {
                override = false;
            }
            if (override) {
                this.fragment.openUrl(url);
                this.fragment.dialog.dismiss();
            }
        }
        return override;
    }

    /**
     * The spinner is looked up in the held dialog view, not in the WebView passed in. 0 is
     * View.VISIBLE and 8 is View.GONE, and both updates are skipped once the fragment is closing.
     */
    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        if (!this.fragment.isClosing()) {
            this.view.findViewById(R.id.activity_circle).setVisibility(0);
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        if (!this.fragment.isClosing()) {
            this.view.findViewById(R.id.activity_circle).setVisibility(8);
        }
    }
}
