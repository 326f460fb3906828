/*
 * Shows a page in the base class's web view and hides the progress spinner once loading finishes.
 * By default every link click opens in an external browser instead of in place. The back arrow in
 * the action bar is turned on.
 */
package com.obtarel.mj

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.obtarel.mj.widget.MyWebView
import com.obtarel.mj.widget.MyWebViewClient
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MessageWebViewActivity : Hilt_MessageWebViewActivity() {
    override fun getWebView(): MyWebView {
        return super.getWebView().also { webView ->
            webView.webViewClient = object : MyWebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // Page loads can finish after the activity is gone, so the spinner lookup is
                    // skipped then.
                    if (isActivityDead) {
                        return
                    }

                    findViewById<View>(R.id.activity_circle).visibility = View.GONE
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // The extra defaults to true, so an intent without it still sends links out;
                    // passing false lets the web view load them itself.
                    if (!intent.getBooleanExtra("override_url_loading", true)) {
                        return false
                    }

                    openExternalBrowser(url)
                    return true
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }
}
