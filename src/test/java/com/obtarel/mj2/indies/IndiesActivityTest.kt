package com.obtarel.mj2.indies

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.view.WindowManager
import android.webkit.WebView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.obtarel.mj.R
import com.obtarel.mj.WebViewActivity
import com.obtarel.mj.fragments.IndiesViewerHorizontalFragment
import com.obtarel.mj.fragments.IndiesViewerVerticalFragment
import com.obtarel.mj.net.Resources
import com.obtarel.mj.util.CustomTypefaceSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** The indies home, its viewer and its web pages on the backend stand-in's indies series. */
@RunWith(RobolectricTestRunner::class)
class IndiesActivityTest {

    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val indiesHost get() = Resources.getInstance().indiesHost

    companion object {
        // before the app exists: its shared OkHttp client must trust the stand-in's certificate
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    @Before
    fun freshData() {
        Backend.load(null)
    }

    /** Runs the main looper until the condition holds (the JSON-RPC and page loads run on io threads). */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tabWebViews(activity: IndiesActivity): List<WebView> {
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        return (0 until pager.childCount).map { pager.getChildAt(it).findViewById(R.id.webView) }
    }

    /** Starts IndiesActivity with the intent and returns the viewer intent its openViewer starts. */
    private fun viewerIntentFrom(intent: Intent): Intent {
        val activity = Robolectric.buildActivity(IndiesActivity::class.java, intent).setup().get()
        var started: Intent? = null
        until { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(IndiesViewerActivity::class.java.name, started!!.component!!.className)
        return started!!
    }

    @Test
    fun eachTabLoadsItsIndiesUrl() {
        val activity = Robolectric.buildActivity(IndiesActivity::class.java).setup().get()
        until { tabWebViews(activity).size == 4 }
        val urls = listOf(R.string.indies_url_popular, R.string.indies_url_recent, R.string.indies_url_favorites, R.string.indies_url_search)
            .map { activity.getString(it, indiesHost) }
        assertEquals(urls.toSet(), tabWebViews(activity).map { shadowOf(it).lastLoadedUrl }.toSet())
        val title = activity.supportActionBar!!.title as Spanned
        assertEquals(activity.getString(R.string.indies_title), title.toString())
        assertTrue(title.getSpans(0, title.length, CustomTypefaceSpan::class.java).isNotEmpty())
    }

    @Test
    fun tabExtraOpensThatTabOnTheGivenIndiesUrl() {
        val url = "$indiesHost/search/tag_original/"
        val intent = Intent(context, IndiesActivity::class.java).putExtra("indies_tab", "search").putExtra("url", url)
        val activity = Robolectric.buildActivity(IndiesActivity::class.java, intent).setup().get()
        until { tabWebViews(activity).size == 4 }
        assertEquals(3, activity.findViewById<ViewPager>(R.id.viewPager).currentItem)
        assertTrue(tabWebViews(activity).any { shadowOf(it).lastLoadedUrl == url })
    }

    @Test
    fun favouriteUpdateReloadsOnlyTheFavouritesTab() {
        val activity = Robolectric.buildActivity(IndiesActivity::class.java).setup().get()
        until { tabWebViews(activity).size == 4 }
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("com.obtarel.mj.action_indies_update_favorite"))
        shadowOf(Looper.getMainLooper()).idle()
        val favourites = activity.getString(R.string.indies_url_favorites, indiesHost)
        for (webView in tabWebViews(activity)) {
            val reloaded = shadowOf(webView).reloadInvocations > 0
            assertEquals(shadowOf(webView).lastLoadedUrl == favourites, reloaded)
        }
    }

    @Test
    fun indiesLinkOpensTheSeriesInTheViewerWithItsPages() {
        val link = Uri.parse("${context.getString(R.string.mj_scheme)}://indies/open_viewer?manga_id=501")
        val viewerIntent = viewerIntentFrom(Intent(Intent.ACTION_VIEW, link, context, IndiesActivity::class.java))
        assertEquals(501L, viewerIntent.getLongExtra("manga_id", -1))
        assertEquals("horizontal", viewerIntent.getStringExtra("orientation"))

        val viewer = Robolectric.buildActivity(IndiesViewerActivity::class.java, viewerIntent).setup().get()
        assertTrue(viewer.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        assertNotNull(viewer.supportFragmentManager.findFragmentByTag(IndiesViewerHorizontalFragment.TAG))
        val pager = viewer.findViewById<ViewPager>(R.id.view_pager)
        until { pager.adapter != null }
        // Two episodes of three pages, each followed by its end page.
        assertEquals(2 * (3 + 1), pager.adapter!!.count)
    }

    @Test
    fun verticalSeriesOpensInTheVerticalViewer() {
        val viewerIntent = viewerIntentFrom(Intent(context, IndiesActivity::class.java).putExtra("manga_id", 502L))
        assertEquals("vertical", viewerIntent.getStringExtra("orientation"))

        val viewer = Robolectric.buildActivity(IndiesViewerActivity::class.java, viewerIntent).setup().get()
        assertNotNull(viewer.supportFragmentManager.findFragmentByTag(IndiesViewerVerticalFragment.TAG))
        val pages = viewer.findViewById<RecyclerView>(R.id.recycler_view)
        until { pages.adapter != null }
        // Two episodes of two pages, each followed by its end page.
        assertEquals(2 * (2 + 1), pages.adapter!!.itemCount)
    }

    @Test
    fun indiesPageTitlesItselfAndOpensInPageLinks() {
        val intent = Intent(context, IndiesWebViewActivity::class.java).putExtra("url", "$indiesHost/view_history/")
        val activity = Robolectric.buildActivity(IndiesWebViewActivity::class.java, intent).setup().get()
        assertEquals(activity.getString(R.string.indies_view_history), activity.supportActionBar!!.title.toString())

        val webView = activity.findViewById<WebView>(R.id.web_view)
        val target = "https://www.comicreader.example/information/1/"
        val link = "${IndiesBaseActivity.SCHEME}://indies/open_url?url=" + Uri.encode(target)
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        assertEquals(target, started.getStringExtra("url"))
    }
}
