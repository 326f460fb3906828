/*
 * Runs the app's older screens under Robolectric against a backend that is started once per class
 * and reloaded before each test. Each test drives a screen through its views, its WebViewClient
 * and the intents it starts. Commands that the app's pages would send arrive as links on the app's
 * internal scheme, passed straight to shouldOverrideUrlLoading. Work that the app finishes on
 * background threads is awaited by polling: until and waitFor idle the main looper every 20 ms for
 * up to 30 s, and settle runs it for a fixed two seconds. The Twitter sign-in properties set by
 * one test are cleared after every test.
 */
package com.obtarel.mj

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.facebook.share.widget.ShareDialog
import com.obtarel.mj.db.Database
import com.obtarel.mj.fragments.StoreFragment
import com.obtarel.mj.model.Comics
import com.obtarel.mj.model.Episode
import com.obtarel.mj.model.Manga
import com.obtarel.mj.model.Message
import com.obtarel.mj.net.Resources
import com.obtarel.mj2.episodelist.EpisodeListActivity
import com.obtarel.mj2.home.dialog.ReadAheadDialog
import com.obtarel.mj2.util.NotificationJob
import dagger.hilt.EntryPoints
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import okhttp3.OkHttpClient
import okhttp3.Request
import stubs.backend.Backend

/** The older account, message, store, web and share screens on the backend stand-in's data. */
@RunWith(RobolectricTestRunner::class)
class OlderScreensTest {

    /**
     * These are getters, not stored values, so each test reads the application that Robolectric
     * created for that test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * The app's database comes from its Hilt graph, through the entry point declared on
     * NotificationJob.
     */
    private val db get() = EntryPoints.get(app, NotificationJob.NotificationJobEntryPoint::class.java).mjDb()

    companion object {
        // before the app exists: its shared OkHttp client must trust the stand-in's certificate
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
            // twitter4j reads its endpoints from system properties
            for ((key, path) in listOf("oauth.requestTokenURL" to "request_token", "oauth.authorizationURL" to "authorize",
                    "oauth.accessTokenURL" to "access_token", "restBaseURL" to "1.1/")) {
                // Sets one property per endpoint, such as twitter4j.oauth.requestTokenURL, each on
                // the sign-in host with its own path; restBaseURL therefore ends with 1.1/.
                System.setProperty("twitter4j.$key", "https://oauth.signin.example/twitter/$path")
            }
        }
    }

    @Before
    fun freshData() {
        // Runs before every test, so each test begins from what Backend.load(null) sets up rather
        // than from data an earlier test changed.
        Backend.load(null)
    }

    @After
    fun signOutOfTwitter() = listOf("user", "token").forEach { System.clearProperty("signin.twitter.$it") }

    /**
     * Polls value until it returns non-null and hands back that same result, so the lambda is not
     * called again after the wait.
     */
    private fun <T> waitFor(value: () -> T?): T {
        var v: T? = null
        until { value().also { v = it } != null }
        // v holds the non-null result that ended the loop, so the !! here cannot throw.
        return v!!
    }

    private fun until(condition: () -> Boolean) {
        // The limit is 30 s; passing it fails the test with the IllegalStateException thrown by
        // check.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each round runs the tasks that background work has posted to the main looper, then
            // sleeps so those threads can move on before the condition is checked again.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Lets the background steps of a flow and their answers on the main thread run out. */
    private fun settle() = repeat(100) {
        // 100 rounds of idling and 20 ms sleeps take about two seconds. It is used where a test
        // asserts that something did not happen and so has no condition to wait for.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    @Test
    fun aCoinPurchaseIsAnsweredUnpaid() {
        // A signed-in account: auser_on is 1, and mjt holds the session that the backend user is
        // looked up by at the end.
        prefs.edit().putInt("auser_on", 1).putString("mjt", "reader-session-1001").commit()
        // The store sells the coins and completes the flow, but no signature verifies against the app's key.
        BillingClient.setTestStore(listOf(ProductDetails("coin_100", "¥120", 120_000_000L, "JPY")),
            Purchase("""{"productId":"coin_100","purchaseToken":"token-1","purchaseState":0}""", "c2lnbmVk"))
        val intent = Intent(app, AccountActivity::class.java).putExtra("url", "https://www.comicreader.example/auser/")
        val activity = Robolectric.buildActivity(AccountActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        // The WebViewClient is taken from the shadow so that page commands can be handed to it
        // directly, as if the page had followed a link.
        val client = shadowOf(webView).webViewClient

        // Asks for the price of coin_100. The answer is loaded into the web view, and the next
        // line waits for a loaded URL that mentions the product.
        client.shouldOverrideUrlLoading(webView, "$INTERNAL://$APP_HOST/request_coin_prices?product_ids=coin_100")
        until { shadowOf(webView).lastLoadedUrl?.contains("coin_100") == true }
        client.shouldOverrideUrlLoading(webView, "$INTERNAL://$APP_HOST/purchase_coin?product_id=coin_100")
        // pending_pid holding coin_100 shows that the purchase was handed to the store; settle
        // then lets the store's answer and the app's handling of it run out.
        until { prefs.getString("pending_pid", null) == "coin_100" }
        settle()

        // The purchase never reaches the server's receipt check: no coins, no receipt kept.
        assertNull(prefs.getString("original_json_coin_100", null))
        // The expected 100 normal coins and an empty purchaseTokens list show that the server
        // recorded nothing for this purchase.
        val user = Backend.data().userByMjt("reader-session-1001")
        assertEquals(100, user.normalCoin)
        assertTrue(user.purchaseTokens.isEmpty())
    }

    @Test
    fun aCoinPurchaseEndedUnpaidLetsTheNextOneStart() {
        prefs.edit().putInt("auser_on", 1).putString("mjt", "reader-session-1001").commit()
        // Passing null as the purchase makes the test store end the flow without one.
        BillingClient.setTestStore(listOf(ProductDetails("coin_100", "¥120", 120_000_000L, "JPY"),
            ProductDetails("coin_550", "¥600", 600_000_000L, "JPY")), null)
        val intent = Intent(app, AccountActivity::class.java).putExtra("url", "https://www.comicreader.example/auser/")
        val activity = Robolectric.buildActivity(AccountActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        val client = shadowOf(webView).webViewClient
        // path begins with a slash and carries the command's query.
        fun command(path: String) = client.shouldOverrideUrlLoading(webView, "$INTERNAL://account$path")

        command("/request_coin_prices?product_ids=coin_100,coin_550")
        until { shadowOf(webView).lastLoadedUrl?.contains("coin_") == true } // the prices, sent to the page
        // The store's purchase screen is closed without paying: that purchase is over.
        command("/purchase_coin?product_id=coin_100")
        // An empty pending_pid means the ended purchase is no longer waiting.
        until { prefs.getString("pending_pid", null) == null }
        // A purchase of the other product starts: it is the one waiting for the store.
        command("/purchase_coin?product_id=coin_550")
        // This is checked at once, with no idling, so the new purchase must be recorded as pending
        // while the command is being handled.
        assertEquals("coin_550", prefs.getString("pending_pid", null))
        // The test store then ends this purchase too, and pending_pid is cleared again.
        until { prefs.getString("pending_pid", null) == null }
    }

    @Test
    fun storedMessagesListAndOpenTheirPage() {
        Database.getInstance().insertMessage(Message().apply {
            id = 7; title = "Maintenance notice"; url = "https://www.comicreader.example/information/7/"; date = 1_700_000_000
        })
        val activity = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The list is measured and laid out at 1080×1920 so that its first row is bound and
        // findViewHolderForAdapterPosition(0) can return it.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Maintenance notice", row.findViewById<TextView>(android.R.id.text1).text.toString())

        row.performClick()
        // nextStartedActivity removes the intent from the shadow's queue, so each started intent
        // can be read only once.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MessageWebViewActivity::class.java.name, started.component!!.className)
        assertEquals("https://www.comicreader.example/information/7/", started.getStringExtra("url"))

        // The page's links, even on the app's own host, open in the browser.
        val page = Robolectric.buildActivity(MessageWebViewActivity::class.java, started).setup().get()
        val webView = page.findViewById<WebView>(R.id.web_view)
        assertEquals("https://www.comicreader.example/information/7/", shadowOf(webView).lastLoadedUrl)
        // A true result means the web view does not load the link itself; the browser intent read
        // next shows where the link went.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://www.comicreader.example/manga/1/"))
        val browser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://www.comicreader.example/manga/1/", browser.dataString)
    }

    @Test
    fun aStoreVolumeShowsItsDetails() {
        // The details screen reads the volume and its series from the database.
        val manga = Manga().apply { id = 1; title = "Harbor Lights"; authors = arrayOf() }
        // The series is inserted first and then set on volume 9001, which the details screen reads
        // by its comics_id.
        db.insertManga(manga)
        db.insertComics(Comics().apply {
            id = 9001; title = "Harbor Lights"; volume = 3; price = "¥500"; isPurchasable = true
            this.manga = manga
        })
        val intent = Intent(app, ComicsDetailsActivity::class.java).putExtra("comics_id", 9001L)
        val activity = Robolectric.buildActivity(ComicsDetailsActivity::class.java, intent).setup().get()

        // The expected title is the series title, a space, and the volume string formatted for 3.
        assertEquals("Harbor Lights " + app.getString(R.string.episode_list_row_comics_volume, 3),
            activity.findViewById<TextView>(R.id.title_and_volume).text.toString())
        assertEquals(app.getString(R.string.buy_now, "¥500"), activity.findViewById<Button>(R.id.purchase_btn).text.toString())
        // Buying hands the volume back to the store screen.
        activity.findViewById<Button>(R.id.purchase_btn).performClick()
        // The id comes back in the result intent; the default of -1 makes a missing extra fail the
        // check.
        assertEquals(9001L, shadowOf(activity).resultIntent.getLongExtra("comics_id", -1))
    }

    @Test
    fun aWebPageLoadsAndItsSupportLinkWritesAMail() {
        val url = "https://www.comicreader.example/help/"
        val intent = Intent(app, WebViewActivity::class.java).putExtra("url", url).putExtra("title", "Help")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.web_view)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        // The app handles support_mail itself and returns true. The intent it starts carries the
        // mail intent in EXTRA_INTENT.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "$INTERNAL://$APP_HOST/support_mail"))
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals(listOf(app.getString(R.string.contact_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // The mail body must contain the uid from mjUtil.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains(app.mjUtil.uid))
    }

    @Test
    fun onlyAFinishedFacebookShareUnlocksEarlyAccess() {
        val episode = Episode().apply { id = 103; manga = Manga().apply { id = 1; title = "Harbor Lights" } }
        db.insertEpisode(episode)
        val intent = Intent(app, FacebookActivity::class.java).putExtra("episode", episode)

        // No share result has been set yet, so this first run finishes without a post and episode
        // 103 stays locked.
        val cancelled = Robolectric.buildActivity(FacebookActivity::class.java, intent).setup().get()
        until { cancelled.isFinishing }
        assertFalse(db.isEarlyAccessAllowed(103))

        // With a result set, the share in the second run completes, and early access for 103 is
        // then allowed.
        ShareDialog.setTestResult("post-1")
        val shared = Robolectric.buildActivity(FacebookActivity::class.java, intent).setup().get()
        until { shared.isFinishing }
        assertTrue(db.isEarlyAccessAllowed(103))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen shows the attached image from its file
    fun aTweetFromTheReadAheadSheetUnlocksEarlyAccess() {
        // Signs in to Twitter through these properties; signOutOfTwitter clears them after the
        // test.
        System.setProperty("signin.twitter.user", "783214")
        System.setProperty("signin.twitter.token", "twitter-token-1")
        // Both steps run before the first activity starts, because startNativeGraphics has to come
        // before the app loads any image.
        startFirebase(app)
        startNativeGraphics()
        // The series page shows the read-ahead sheet of an episode it has stored; its page asks for a share on Twitter.
        val host = Robolectric.buildActivity(EpisodeListActivity::class.java, EpisodeListActivity.generateIntent(app, 1, null)).setup().get()
        // The series page stores its episodes in the background; the sheet is opened only once
        // episode 103 is in the database.
        until { db.getEpisodeById(103) != null }
        ReadAheadDialog.newInstance(103).show(host.supportFragmentManager, ReadAheadDialog.TAG)
        // The dialog appears only after the fragment manager has run the transaction, so the test
        // waits until the fragment and its dialog exist.
        val sheet = waitFor { (host.supportFragmentManager.findFragmentByTag(ReadAheadDialog.TAG) as ReadAheadDialog?)?.dialog }
        val sheetView = sheet.findViewById<WebView>(R.id.webView)
        shadowOf(sheetView).webViewClient.shouldOverrideUrlLoading(sheetView, "$INTERNAL://$APP_HOST/share?type=twitter&content_id=103")
        // The share command starts TwitterActivity from the host activity.
        val share = waitFor { shadowOf(host).nextStartedActivity }
        assertEquals(TwitterActivity::class.java.name, share.component!!.className)

        // Signing in opens Twitter's authorization page, which sends the browser back to the app.
        val twitter = Robolectric.buildActivity(TwitterActivity::class.java, share).setup()
        // TwitterActivity opens the authorization URL through an intent; the test fetches that URL
        // itself instead of a browser doing it.
        val authorize = waitFor { shadowOf(twitter.get()).nextStartedActivity }
        // Redirects are not followed, so the Location header, which points back into the app, can
        // be read and wrapped in a VIEW intent.
        val callback = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(authorize.dataString!!).build())
            .execute().use { Intent(Intent.ACTION_VIEW, Uri.parse(it.header("Location"))) }
        // The callback must resolve to TwitterActivity with singleTask, so the return from the
        // browser reaches the running instance through onNewIntent rather than a new activity.
        val handler = app.packageManager.resolveActivity(callback, 0)!!.activityInfo
        assertEquals(TwitterActivity::class.java.name, handler.name)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, handler.launchMode)
        twitter.newIntent(callback)
        // The intent TwitterActivity starts after the callback is also handed back to the same
        // instance.
        twitter.newIntent(waitFor { shadowOf(twitter.get()).nextStartedActivity })

        val tweet = twitter.get().findViewById<Button>(R.id.tweetBtn)
        // The tweet button is ready once it is enabled and labelled with twitter_tweet.
        until { tweet.isEnabled && tweet.text == app.getString(R.string.twitter_tweet) }
        // The episode's image goes with it, also when memory is collected while it loads (Picasso hands it over in batches).
        until {
            // Each round forces a collection and moves the main looper's clock on by 200 ms; the
            // loop ends only when the thumbnail border is visible.
            System.gc()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            twitter.get().findViewById<View>(R.id.thumbnail_border).visibility == View.VISIBLE
        }
        tweet.performClick()
        // Tweeting finishes the activity, and early access for 103 must then be allowed.
        until { twitter.get().isFinishing }
        assertTrue(db.isEarlyAccessAllowed(103))
    }

    @Test
    fun theStoreShowsItsTopPage() {
        val activity = Robolectric.buildActivity(StoreActivity::class.java).setup().get()
        // StoreFragment is found by its tag, and its root view is the WebView.
        val store = activity.supportFragmentManager.findFragmentByTag(StoreFragment.TAG)!!
        assertEquals(Resources.getInstance().storeUrl, shadowOf(store.view as WebView).lastLoadedUrl)
    }

    @Test
    fun anAdPageLoadsUnderItsTitle() {
        val url = "https://www.comicreader.example/manga/1/?click=7"
        val intent = Intent(app, AdWebViewActivity::class.java).putExtra("url", url).putExtra("title", "Harbor Lights")
        val activity = Robolectric.buildActivity(AdWebViewActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.web_view)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertEquals("Harbor Lights", activity.title)
        // onPageFinished is called by hand because the shadow WebView runs no page callbacks; the
        // call must hide the progress circle.
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.activity_circle).visibility)
    }

    @Test
    fun birthYearAndGenderAreKeptAndShownAgain() {
        val activity = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        val spinner = activity.findViewById<Spinner>(R.id.year_spinner)
        // Picks the position whose item is 1990; first throws if no such year is offered.
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == "1990" })
        activity.findViewById<RadioButton>(R.id.radio_female).performClick()
        // Runs the main looper for about two seconds before Send, so the posted selection callback
        // and the click are handled first.
        settle()
        activity.findViewById<Button>(R.id.send_btn).performClick()
        // Send finishes the screen at once and stores the gender as female.
        assertTrue(activity.isFinishing)
        assertEquals("female", prefs.getString("gender", null))

        // A new UserInfoActivity must show both stored choices again.
        val again = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        assertEquals("1990", again.findViewById<Spinner>(R.id.year_spinner).selectedItem)
        assertTrue(again.findViewById<RadioButton>(R.id.radio_female).isChecked)
    }
}
