/*
 * Robolectric tests that build WebStoreActivity from the intent its generateIntent makes for a
 * store search URL, then call the web view's WebViewClient directly to see which links and auth
 * requests it handles. Each test builds its own activity. The stub backend is started once for the
 * whole class, before any test runs.
 */
package com.obtarel.mj2.store

import android.content.Intent
import android.net.Uri
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.obtarel.mj.APP_HOST
import com.obtarel.mj.App
import com.obtarel.mj.R
import com.obtarel.mj.net.Resources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** The web store opened on a page: it loads it, keeps the site's pages and hands the app's links to the app. */
@RunWith(RobolectricTestRunner::class)
class WebStoreActivityTest {
    companion object {
        /**
         * Runs once before any test, so every activity built below finds the backend already
         * started.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun theStoreLoadsItsPageAndHandsTheAppsLinksToTheApp() {
        val url = Resources.getInstance().getStoreSearchUrl("harbor")
        val activity = Robolectric.buildActivity(WebStoreActivity::class.java, WebStoreActivity.generateIntent(app, url)).setup().get()
        val webView = activity.findViewById<WebView>(R.id.web_view)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        val client = shadowOf(webView).webViewClient
        // False means the WebView loads the store's own URL itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, Resources.getInstance().storeUrl))
        val link = Uri.parse("${app.getString(R.string.mj_scheme)}://$APP_HOST/open_search")
        // True means the client takes over this app-scheme link instead of loading it in the page.
        assertTrue(client.shouldOverrideUrlLoading(webView, link.toString()))
        // The taken-over link must come back as an ACTION_VIEW intent limited to the app's own
        // package, and the store activity must then close.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(link, started.data)
        assertEquals(app.packageName, started.`package`)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun onlyTheSitesOwnHostsGetItsBasicAuthCredentials() {
        val url = Resources.getInstance().getStoreSearchUrl("harbor")
        val activity = Robolectric.buildActivity(WebStoreActivity::class.java, WebStoreActivity.generateIntent(app, url)).setup().get()
        val webView = activity.findViewById<WebView>(R.id.web_view)
        val answers = mutableListOf<String>()
        // Records each call in order, so the answers can be matched to the hosts in loop order.
        val handler = object : HttpAuthHandler() {
            override fun proceed(username: String?, password: String?) { answers += "proceed" }
            override fun cancel() { answers += "cancel" }
        }
        // The first host is the store page's own host and the second is an unrelated one. Both use
        // the same handler and realm.
        for (host in listOf(Uri.parse(url).host, "example.org")) {
            shadowOf(webView).webViewClient.onReceivedHttpAuthRequest(webView, handler, host, "members")
        }
        assertEquals(listOf("proceed", "cancel"), answers)
    }
}
