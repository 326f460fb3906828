/*
 * Routes links in bonusDialog's WebView. "mangabox-internal" links go to handleInternalUrl and
 * close bonusDialog. Links that Resources.isMangaBoxUrl accepts load inside the WebView, and every
 * other link opens through openUrl and closes bonusDialog. A spinner in the held view shows while
 * a page is loading, unless the fragment is closing.
 */
package com.obtarel.mj.fragments;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.obtarel.mj.R;
import com.obtarel.mj.net.Resources;
import com.obtarel.mj.widget.MyWebViewClient;

/**
 * Web client for the bonus dialog. It works like the reward client but checks the app's own URLs and uses
 * bonusUrl.
 */
final class PortraitEpisodeViewerFragment$37 extends MyWebViewClient {
    final PortraitEpisodeViewerFragment fragment;
    final View view;

    PortraitEpisodeViewerFragment$37(PortraitEpisodeViewerFragment portraitEpisodeViewerFragment, View view) {
        this.fragment = portraitEpisodeViewerFragment;
        this.view = view;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean override = true;
        if (url.startsWith("mangabox-internal")) {
            this.fragment.handleInternalUrl(this.fragment.bonusUrl, url);
            this.fragment.bonusDialog.dismiss();
        } else {
            // Unlike $34, this client decides which links stay in the WebView with isMangaBoxUrl
            // rather than substring checks. Returning false lets the WebView load the page.
            if (Resources.getInstance().isMangaBoxUrl(url)) {
                override = false;
            }
            if (override) {
                this.fragment.openUrl(url);
                this.fragment.bonusDialog.dismiss();
            }
        }
        return override;
    }

    /**
     * 0 is View.VISIBLE and 8 is View.GONE. The held view is used, not the WebView passed in.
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
