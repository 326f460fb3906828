/*
 * Web view client for the viewer's web view. Each page start shows the loading indicator. A
 * finished load notifies the web view and goes back first when the URL fails isMangaBoxUrl. Links
 * that pass isMangaBoxUrl load in place, the internal scheme goes to handleInternalUrl with
 * internalLink false, and any other URL opens externally.
 */
package com.obtarel.mj.fragments;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.obtarel.mj.net.Resources;
import com.obtarel.mj.widget.MyWebViewClient;

final class PortraitEpisodeViewerFragment$16 extends MyWebViewClient {
    final PortraitEpisodeViewerFragment $this;

    PortraitEpisodeViewerFragment$16(PortraitEpisodeViewerFragment fragment) {
      this.$this = fragment;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon)
    {
      super.onPageStarted(view, url, favicon);
      this.$this.showLoading();
    }

    @Override
    public final void onPageFinished(WebView view, String url)
    {
      super.onPageFinished(view, url);
      if (!this.$this.isGone()) {
        if (this.$this.webView != null) {
          this.$this.webView.onLoadFinished();
        }
        // Loading is dismissed only when both the view and the URL are non-null.
        if ((view != null) && (url != null)) {
          if (!Resources.getInstance().isMangaBoxUrl(url)) {
            view.goBack();
          }
          this.$this.dismissLoading();
        }
      }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
            if (!Resources.getInstance().isMangaBoxUrl(url)) {
        if (url.startsWith("mangabox-internal://")) {
          this.$this.internalLink = false;
          this.$this.handleInternalUrl(this.$this.webView, url);
        } else {
          this.$this.openExternalUrl(url);
        }
        // Returning true keeps the web view from loading the URL itself.
        return true;
      }
      return false;
    }
  }
