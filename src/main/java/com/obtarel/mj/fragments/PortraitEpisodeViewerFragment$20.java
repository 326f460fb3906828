/*
 * Web view client like PortraitEpisodeViewerFragment$16, with two differences: each page start
 * also calls the given OnPageStartListener after showing loading, and internal-scheme links set
 * internalLink to true before handleInternalUrl. A finished load that fails isMangaBoxUrl goes
 * back on the fragment's web view, and loading is dismissed when the view and URL are non-null.
 */
package com.obtarel.mj.fragments;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.obtarel.mj.net.Resources;
import com.obtarel.mj.widget.MyWebViewClient;
import com.obtarel.mj.widget.OnPageStartListener;

final class PortraitEpisodeViewerFragment$20 extends MyWebViewClient {
    final PortraitEpisodeViewerFragment $this;
    final OnPageStartListener listener;

    PortraitEpisodeViewerFragment$20(PortraitEpisodeViewerFragment fragment, OnPageStartListener listener) {
      $this = fragment;
      this.listener = listener;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon)
    {
      super.onPageStarted(view, url, favicon);
      $this.showLoading();
      listener.onPageStart();
    }

    @Override
    public final void onPageFinished(WebView view, String url)
    {
      super.onPageFinished(view, url);
      if (!$this.isGone()) {
        if ($this.webView != null) {
          $this.webView.onLoadFinished();
        }
        if ((view != null) && (url != null)) {
                    if (!Resources.getInstance().isMangaBoxUrl(url)) {
            $this.webView.goBack();
          }
          $this.dismissLoading();
        }
      }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
            // Links that pass isMangaBoxUrl return false and load in the web view, while every
            // other URL is handled here and returns true.
            if (Resources.getInstance().isMangaBoxUrl(url)) {
        return false;
      }
      if (url.startsWith("mangabox-internal://")) {

          $this.internalLink = true;
          $this.handleInternalUrl($this.webView, url);

      } else {
        $this.openExternalUrl(url);
      }

      return true;
    }
  }
