/*
 * Runs the indies screens under Robolectric on Backend's indies data: IndiesActivity's four web
 * tabs, the viewer that IndiesActivity's openViewer starts, and IndiesWebViewActivity's pages.
 * Activities are built with Robolectric, and the until helper polls by idling the main looper
 * while the io threads finish the JSON-RPC and page loads. Viewer tests go through the same path
 * the app takes: IndiesActivity gets a manga_id or a link, its started intent is captured, and
 * that intent builds IndiesViewerActivity. Link handling is checked by calling the WebView
 * client's shouldOverrideUrlLoading and reading the activity it starts. Server-side effects such
 * as favourites and abuse reports are read back from Backend's data.
 */
package com.obtarel.mj2.indies

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.obtarel.mj.APP_HOST
import com.obtarel.mj.App
import com.obtarel.mj.R
import com.obtarel.mj.WebViewActivity
import com.obtarel.mj.fragments.IndiesViewerHorizontalFragment
import com.obtarel.mj.fragments.IndiesViewerVerticalFragment
import com.obtarel.mj.net.Resources
import com.obtarel.mj.util.CustomTypefaceSpan
import com.obtarel.mj2.account.AccountActivity
import com.obtarel.mj2.util.NotificationJob
import dagger.hilt.EntryPoints
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend

/** The indies home, its viewer and its web pages on the backend stand-in's indies series. */
@RunWith(RobolectricTestRunner::class)
class IndiesActivityTest {

    /**
     * These are getters, so every access reads the current application, database and host again.
     */
    private val context get() = ApplicationProvider.getApplicationContext<App>()
    /**
     * Takes the database through the Hilt entry point declared on NotificationJob.
     */
    private val db get() = EntryPoints.get(context, NotificationJob.NotificationJobEntryPoint::class.java).mjDb()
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
        // Resets Backend's data so that favourites, reports and episode changes from one test
        // don't carry into the next.
        Backend.load(null)
    }

    /** Runs the main looper until the condition holds (the JSON-RPC and page loads run on io threads). */
    private fun until(condition: () -> Boolean) {
        // Polls for up to 30 s, with 20 ms sleeps, then idles once more so the work posted by the
        // last step also runs.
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
        // The pager has children only once its adapter has created pages, which is why tests wait
        // for four of them.
        return (0 until pager.childCount).map { pager.getChildAt(it).findViewById(R.id.webView) }
    }

    private fun nextStarted(activity: Activity): Intent {
        var started: Intent? = null
        // nextStartedActivity pops the intent, so each started activity can be read only once.
        until { started = shadowOf(activity).nextStartedActivity; started != null }
        return started!!
    }

    /** The viewer intent the activity's openViewer starts. */
    private fun viewerIntentOf(activity: Activity): Intent {
        val started = nextStarted(activity)
        assertEquals(IndiesViewerActivity::class.java.name, started.component!!.className)
        return started
    }

    /** Starts IndiesActivity with the intent and returns the viewer intent its openViewer starts. */
    private fun viewerIntentFrom(intent: Intent) =
        viewerIntentOf(Robolectric.buildActivity(IndiesActivity::class.java, intent).setup().get())

    /** Opens the series from the indies home in the (horizontal) viewer, its pages loaded. */
    private fun viewer(mangaId: Long): IndiesViewerActivity {
        val intent = viewerIntentFrom(Intent(context, IndiesActivity::class.java).putExtra("manga_id", mangaId))
        val viewer = Robolectric.buildActivity(IndiesViewerActivity::class.java, intent).setup().get()
        // The viewer sets its pager adapter only after the pages are loaded, so a non-null adapter
        // means they are in.
        until { viewer.findViewById<ViewPager>(R.id.view_pager).adapter != null }
        return viewer
    }

    /** Turns the viewer to the page (0: the last episode's last page) and returns its view. */
    private fun page(viewer: IndiesViewerActivity, index: Int): View {
        val pager = viewer.findViewById<ViewPager>(R.id.view_pager)
        pager.currentItem = index
        shadowOf(Looper.getMainLooper()).idle()
        // Each page view is tagged with its own position, and the looper is idled first so the
        // pager has made that page.
        return pager.findViewWithTag(index)
    }

    private fun press(activity: Activity, keyCode: Int) {
        // Both down and up are sent, so handlers that act on either one fire.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachTabLoadsItsIndiesUrl() {
        val activity = Robolectric.buildActivity(IndiesActivity::class.java).setup().get()
        until { tabWebViews(activity).size == 4 }
        // Each tab URL is its string resource formatted with the indies host; they are compared as
        // sets, so child order doesn't matter.
        val urls = listOf(R.string.indies_url_popular, R.string.indies_url_recent, R.string.indies_url_favorites, R.string.indies_url_search)
            .map { activity.getString(it, indiesHost) }
        assertEquals(urls.toSet(), tabWebViews(activity).map { shadowOf(it).lastLoadedUrl }.toSet())
        val title = activity.supportActionBar!!.title as Spanned
        assertEquals(activity.getString(R.string.indies_title), title.toString())
        // The action bar title must carry a CustomTypefaceSpan, not just the plain text.
        assertTrue(title.getSpans(0, title.length, CustomTypefaceSpan::class.java).isNotEmpty())
    }

    @Test
    fun tabExtraOpensThatTabOnTheGivenIndiesUrl() {
        val url = "$indiesHost/search/tag_original/"
        val intent = Intent(context, IndiesActivity::class.java).putExtra("indies_tab", "search").putExtra("url", url)
        val activity = Robolectric.buildActivity(IndiesActivity::class.java, intent).setup().get()
        until { tabWebViews(activity).size == 4 }
        // The "search" tab is index 3, the fourth of the four tabs.
        assertEquals(3, activity.findViewById<ViewPager>(R.id.viewPager).currentItem)
        assertTrue(tabWebViews(activity).any { shadowOf(it).lastLoadedUrl == url })
    }

    @Test
    fun favouriteUpdateReloadsOnlyTheFavouritesTab() {
        val activity = Robolectric.buildActivity(IndiesActivity::class.java).setup().get()
        until { tabWebViews(activity).size == 4 }
        // This local broadcast is the favourite-update action; only the web view showing the
        // favourites URL may reload.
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
        // The manga_id query parameter of the link becomes the viewer's long extra.
        assertEquals(501L, viewerIntent.getLongExtra("manga_id", -1))
        assertEquals("horizontal", viewerIntent.getStringExtra("orientation"))

        val viewer = Robolectric.buildActivity(IndiesViewerActivity::class.java, viewerIntent).setup().get()
        // The viewer window must have FLAG_SECURE set.
        assertTrue(viewer.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        assertNotNull(viewer.supportFragmentManager.findFragmentByTag(IndiesViewerHorizontalFragment.TAG))
        val pager = viewer.findViewById<ViewPager>(R.id.view_pager)
        until { pager.adapter != null }
        // Two episodes of three pages, each followed by its end page.
        assertEquals(2 * (3 + 1), pager.adapter!!.count)
    }

    @Test
    fun indiesLinkWithoutASeriesOpensTheTabs() {
        val link = Uri.parse("${context.getString(R.string.mj_scheme)}://indies/open_viewer")
        val intent = Intent(Intent.ACTION_VIEW, link, context, IndiesActivity::class.java)
        val activity = Robolectric.buildActivity(IndiesActivity::class.java, intent).setup().get()
        until { tabWebViews(activity).size == 4 }
        // A link without manga_id leaves the tabs showing and starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun verticalSeriesOpensInTheVerticalViewer() {
        val viewerIntent = viewerIntentFrom(Intent(context, IndiesActivity::class.java).putExtra("manga_id", 502L))
        // Series 502 is a vertical series, so the viewer gets the vertical fragment and a
        // RecyclerView instead of a ViewPager.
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
        // The target is URL-encoded into the open_url link, and the started WebViewActivity must
        // get it back decoded.
        val link = "${IndiesBaseActivity.SCHEME}://indies/open_url?url=" + Uri.encode(target)
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        assertEquals(target, started.getStringExtra("url"))

        val viewerLink = "${IndiesBaseActivity.SCHEME}://indies/open_viewer?manga_id=502&from_page=view_history"
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, viewerLink))
        // An open_viewer link inside a page opens the viewer for that manga_id, here 502.
        assertEquals(502L, viewerIntentOf(activity).getLongExtra("manga_id", -1))
    }

    @Test
    fun endPageFavouriteTogglesTheSeriesHereAndOnTheServer() {
        // Index 4 is an end page with the favourite and comment buttons; the comment URL built
        // from it uses episode 50101.
        val favourite = page(viewer(501), 4).findViewById<View>(R.id.favoriteBtn)
        val favourites = Backend.data().device(context.mjUtil.uid).indiesFavorites
        // The first pass adds the favourite and the second removes it; each pass waits for the
        // button state, then checks the local database row and the device's favourites on Backend.
        for (added in listOf(true, false)) {
            favourite.performClick()
            until { favourite.isSelected == added }
            assertEquals(added, db.getIndiesMangaById(501)!!.isFavorited)
            assertEquals(added, 501L in favourites)
        }
    }

    @Test
    fun menuSharesTheSeriesAndReportsTheEpisode() {
        val viewer = viewer(501)
        shadowOf(viewer).clickMenuItem(R.id.action_share)
        // The share is wrapped in a chooser, so the text is in the inner intent under
        // EXTRA_INTENT.
        val share = nextStarted(viewer).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Sketchbook Days https://${Backend.INDIES}/manga/501/", share.getStringExtra(Intent.EXTRA_TEXT))

        shadowOf(viewer).clickMenuItem(R.id.report_abuse)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { ShadowToast.getTextOfLatestToast() == viewer.getString(R.string.indies_report_abuse_successful) }
        // The report names the episode, 50101, not the series.
        assertEquals(listOf(50101L), Backend.data().indiesReports)
    }

    @Test
    fun aSecondReportNamesTheEpisodeThenShown() {
        val viewer = viewer(501)
        // Page 7 belongs to the first episode and page 0 to the second, and the wait for each
        // report count keeps the two reports in order.
        for ((index, reports) in listOf(7 to 1, 0 to 2)) {
            page(viewer, index)
            shadowOf(viewer).clickMenuItem(R.id.report_abuse)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            until { Backend.data().indiesReports.size == reports }
        }
        assertEquals(listOf(50101L, 50102L), Backend.data().indiesReports)
    }

    @Test
    fun anEpisodesPageListThatFailsClosesTheViewerWithAMessage() {
        // Clearing the indies data directory means the viewer has to fetch each episode's pages
        // instead of reading them from disk.
        App.indiesDataDir.listFiles()?.forEach { it.deleteRecursively() }
        val intent = viewerIntentFrom(Intent(context, IndiesActivity::class.java).putExtra("manga_id", 501L))
        // The second episode's page list is no longer served.
        Backend.data().indies(501).episodes = 1
        val viewer = Robolectric.buildActivity(IndiesViewerActivity::class.java, intent).setup().get()
        until { viewer.isFinishing }
        assertEquals(context.getString(R.string.err_unable_to_retrieve_data, 10), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun readAheadEpisodeUnlocksThroughTheCoinAndLoginPages() {
        // A third episode with one read-ahead episode puts a locked episode, 50103, in front of
        // the reader on page 0.
        Backend.data().indies(501).run { episodes = 3; preread = 1 }
        val viewer = viewer(501)
        page(viewer, 0).findViewById<View>(R.id.button).performClick()
        val webView = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.web_view)
        val urls = Resources.getInstance()
        // The server's app status has coin unlocks on.
        assertEquals(urls.getIndiesUnlockContentCoinUrl(50103), shadowOf(webView).lastLoadedUrl)
        for ((command, url) in listOf("open_coin_dialog" to urls.getAuthUserCoinPurchaseUrl(50103, 2),
                "open_login_dialog" to urls.getAuthUserLoginUrl(50103, 2))) {
            // Each auser command opens AccountActivity with the matching purchase or login URL for
            // episode 50103.
            assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "${IndiesBaseActivity.SCHEME}://$APP_HOST/auser/$command"))
            val account = shadowOf(viewer).nextStartedActivity
            assertEquals(AccountActivity::class.java.name, account.component!!.className)
            assertEquals(url, account.getStringExtra("url"))
        }
    }

    @Test
    fun volumeKeysTurnPagesAndBackClosesTheOverlayFirst() {
        // commit() writes the preference at once, before the viewer reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("use_volume_key_page_turn", true).commit()
        val viewer = viewer(501)
        val pager = viewer.findViewById<ViewPager>(R.id.view_pager)
        val first = pager.currentItem
        press(viewer, KeyEvent.KEYCODE_VOLUME_DOWN)
        // Volume down moves to the previous pager index and volume up back again.
        assertEquals(first - 1, pager.currentItem)
        press(viewer, KeyEvent.KEYCODE_VOLUME_UP)
        assertEquals(first, pager.currentItem)

        // A tap on the page shows the overlay.
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            page(viewer, first).dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, 10f, 0))
        }
        // Idling for a second lets the time-delayed tap handling run before the overlay is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val overlay = viewer.findViewById<View>(R.id.overlay)
        assertEquals(View.VISIBLE, overlay.visibility)
        // The first back press only hides the overlay; the second one finishes the viewer.
        press(viewer, KeyEvent.KEYCODE_BACK)
        assertEquals(View.GONE, overlay.visibility)
        assertFalse(viewer.isFinishing)
        press(viewer, KeyEvent.KEYCODE_BACK)
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun endPageCommentsOpenForTheEpisodeAndReloadInPlace() {
        val viewer = viewer(501)
        page(viewer, 4).findViewById<View>(R.id.commentBtn).performClick()
        val intent = nextStarted(viewer)
        val url = context.getString(R.string.indies_url_comment, indiesHost) + "?content_id=50101"
        assertEquals(url, intent.getStringExtra("url"))

        val comments = Robolectric.buildActivity(IndiesWebViewActivity::class.java, intent).setup().get()
        assertEquals("Sketchbook Days", comments.supportActionBar!!.title.toString())
        // The comments page uses the series name as its title and the episode number as its
        // subtitle.
        assertEquals(context.getString(R.string.indies_episode_number, 1), comments.supportActionBar!!.subtitle.toString())
        val webView = comments.findViewById<WebView>(R.id.web_view)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // Loading the page's own URL again is intercepted and becomes a single reload instead of a
        // new navigation.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url))
        assertEquals(1, shadowOf(webView).reloadInvocations)
    }
}
