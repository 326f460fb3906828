/*
 * Checks EpisodeListActivity under Robolectric against the in-process Backend: each episode row's
 * state decides which screen a tap leads to (viewer, rental dialog, read-ahead sheet, store page).
 * Backend is started once for the class, and signIn reloads its data before every test. signIn
 * then stores the reader's session and adds episode 104. Tests shape Backend data before open(),
 * because the screen reads it at launch. Changes made after launch, such as now or maintenance,
 * only affect later requests. Results are read back from Compose semantics and from Robolectric's
 * record of started activities, which each helper consumes as it reads.
 */
package com.obtarel.mj2.episodelist

import com.obtarel.mj.APP_HOST
import com.obtarel.mj.INTERNAL
import com.obtarel.mj.startFirebase
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.obtarel.mj.R
import com.obtarel.mj.SettingsActivity
import com.obtarel.mj.net.Resources
import com.obtarel.mj2.account.AccountActivity
import com.obtarel.mj2.episodelist.details.EpisodeListDetailsFragment
import com.obtarel.mj2.home.HomeActivity
import com.obtarel.mj2.home.dialog.ReadAheadDialog
import com.obtarel.mj2.rental.RentalDialog
import com.obtarel.mj2.store.WebStoreActivity
import com.obtarel.mj2.util.NotificationJob
import com.obtarel.mj2.viewer.ViewerActivity
import com.obtarel.mj2.viewer.ViewerViewState
import dagger.hilt.EntryPoints
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend
import stubs.backend.Data

/**
 * The series page as EpisodeListActivity shows it, on the backend stand-in's manga 1 ("Harbor Lights"): episode 101
 * is free, 102 is rented with a free ticket, a movie or coins, 103 with coins only; 104, added here, is read ahead
 * before it is published. The reader is signed in (data.json's user 1001), who bought manga 2's episode 202. Manga 2
 * ("Paper Crane Club") has a store page, a volume and an end date to come; manga 3's end date has passed.
 */
@RunWith(RobolectricTestRunner::class)
class EpisodeListActivityTest {
    companion object {
        /**
         * Runs once before any test of the class; the per-test reset is Backend.load in signIn,
         * not a restart.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }

        /**
         * Preorder walk: a fragment first, then each child's whole subtree. An activity holding
         * fragment A, whose child manager holds dialog B, yields [A, B]. This is how shown() finds
         * dialogs that live in a child fragment manager.
         */
        fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

        /** The fragments of the activity and of every fragment inside it. */
        fun FragmentActivity.fragments(): List<Fragment> = supportFragmentManager.fragments.flatMap { it.all() }
    }

    /**
     * The empty rule launches no activity of its own; each test launches its scenario, and the
     * rule only supplies waitUntil, node lookups and mainClock for whatever Compose content is
     * showing.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A getter rather than a stored value, so it re-reads Backend.data() and points at the freshly
     * loaded user after each Backend.load. Changes to its read list or rentals are what the server
     * then reports.
     */
    private val reader get() = Backend.data().users.first { it.mjt != null }

    @Before
    fun signIn() {
        // Data is reset first, so the episode added below and any earlier test's edits never pile
        // up.
        Backend.load(null)
        startFirebase(context)
        // commit() writes synchronously, so the session token is stored before any activity
        // launches and sends it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("mjt", reader.mjt).commit()
        val harborLights = Backend.data().manga(1)
        harborLights.episodes.add(Data.Episode().apply {
            // Episode 104 gets volume 4, so its row is the one the tests find by the text 第4話.
            id = 104; volume = 4f; pages = 2; mask = 66; manga = harborLights
            // Published one day (86400 s) after Backend's clock, with a read-ahead span of two
            // days (172800 s); seriesPageShowsTheEpisodesWithTheirStates expects this row to carry
            // 先読み.
            published = Backend.data().clock() + 86400; readAhead = 2 * 86400L
        })
    }

    /**
     * The wait is up to 20 s for the series title, taken from Backend's data, to be composed;
     * until then the rows that tests look for may not exist yet.
     */
    private fun open(mangaId: Long = 1): ActivityScenario<EpisodeListActivity> =
        ActivityScenario.launch<EpisodeListActivity>(EpisodeListActivity.generateIntent(context, mangaId, null)).also {
            val title = Backend.data().manga(mangaId).title
            compose.waitUntil(20_000) { compose.onAllNodes(hasText(title)).fetchSemanticsNodes().isNotEmpty() }
        }

    /**
     * nextStartedActivity removes the intent it returns, so a second call yields the following
     * start or null. onActivity runs its block on the main thread before returning, so the
     * variable is already set at return.
     */
    private fun <A : Activity> ActivityScenario<A>.started(): Intent? {
        var intent: Intent? = null
        onActivity { intent = shadowOf(it).nextStartedActivity }
        return intent
    }

    /** The store page the screen opened last. */
    private fun ActivityScenario<EpisodeListActivity>.storePage(): String? {
        // Lets the tap's work finish before the started activity is read.
        compose.waitForIdle()
        // Any other started intent is consumed here too and yields null, so callers see only store
        // pages.
        return started()?.takeIf { it.component?.className == WebStoreActivity::class.java.name }?.getStringExtra("url")
    }

    /** The episode's row (not the read button, which names the next episode too), scrolled into view. */
    private fun row(volume: String): SemanticsNodeInteraction =
        compose.onNode(hasText(volume) and hasClickAction() and !hasText("続きを読む")).performScrollTo()

    /**
     * The rental is stamped from Backend's clock, not the device's. For hours = 72 it expires
     * 259200 s after now, and its token is "token-<id>", which
     * aRentedEpisodeFetchesItsTokenThenOpens expects to find in the app's database. A second call
     * for the same episode replaces the first.
     */
    private fun rent(episodeId: Long, type: String, hours: Long) {
        val now = Backend.data().clock()
        reader.rentals[episodeId] = Data.Rental().apply {
            this.type = type; token = "token-$episodeId"; rentedAt = now; expires = now + hours * 3600
        }
    }

    /**
     * Returns null when nothing was started or when the next start is not the viewer; either way
     * that intent is consumed. The -1 default appears only if the viewer intent lacks the extra.
     */
    private fun ActivityScenario<EpisodeListActivity>.viewerEpisode(): Long? {
        var id: Long? = null
        onActivity { activity ->
            val intent = shadowOf(activity).nextStartedActivity
            if (intent?.component?.className == ViewerActivity::class.java.name) id = intent.getLongExtra("key_episode_id", -1)
        }
        return id
    }

    /**
     * reified lets filterIsInstance match T at run time; the first match in fragments() preorder
     * wins, and null means no such fragment is attached.
     */
    private inline fun <reified T : Fragment> ActivityScenario<EpisodeListActivity>.shown(): T? {
        var found: T? = null
        onActivity { activity -> found = activity.fragments().filterIsInstance<T>().firstOrNull() }
        return found
    }

    /** "第N話" of the stand-in's listed episodes of manga 1, by volume. */
    private fun listed(): List<String> = Backend.data().listed(Backend.data().manga(1)).map { "第${it.volume.toInt()}話" }

    /** The all-episodes screen, reached through the series page's footer, which counts the listed episodes. */
    private fun ActivityScenario<EpisodeListActivity>.allEpisodes() {
        // The footer's label is built from the listed count: were three episodes listed, the node
        // sought would be 全3話.
        compose.onNode(hasText("全${listed().size}話") and hasClickAction()).performScrollTo().performClick()
        // Both conditions must hold: the details fragment is attached and its rows match listed()
        // in order, which is oldest first.
        compose.waitUntil(10_000) { shown<EpisodeListDetailsFragment>() != null && rows() == listed() }
    }

    /** The episode rows' volumes on screen, top to bottom (its tests run on a tall screen, so every row is composed). */
    private fun rows(): List<String> = compose.onAllNodes(hasClickAction() and hasText("話", substring = true))
        .fetchSemanticsNodes().sortedBy { it.boundsInRoot.top }
        .mapNotNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text }?.firstOrNull { it.matches(Regex("第\\d+話")) } }

    @Test
    fun seriesPageShowsTheEpisodesWithTheirStates() {
        // Marking 101 read makes the continue button point past it.
        reader.read.add(101)
        // 72 hours left on a coin rental is what the row shows as あと3日.
        rent(103, "coin", 72)
        open().use {
            compose.onNode(hasText("Aoi Kisaragi")).assertExists()
            compose.onNode(hasText("A lighthouse keeper's daughter keeps the harbor lit.")).assertExists()
            row("第2話").assert(hasText("無料"))
            row("第3話").assert(hasText("あと3日"))
            row("第4話").assert(hasText("先読み"))
            // 101 was read: the button offers the next unread episode that can be read.
            compose.onNode(hasText("続きを読む")).assertExists()
        }
    }

    @Test
    fun aFreeEpisodeOpensInTheViewer() {
        open().use {
            row("第1話").performClick()
            compose.waitUntil(10_000) { it.viewerEpisode() == 101L }
        }
    }

    @Test
    fun aRentedEpisodeFetchesItsTokenThenOpens() {
        rent(103, "coin", 72)
        open().use {
            row("第3話").performClick()
            compose.waitUntil(10_000) { it.viewerEpisode() == 103L }
            // The token is read from the app's own database through the Hilt entry point, so it
            // proves the screen stored what the server returned.
            val db = EntryPoints.get(context.applicationContext, NotificationJob.NotificationJobEntryPoint::class.java).mjDb()
            assertEquals("token-103", db.getRentalToken(103)?.token)
        }
    }

    @Test
    fun aRentalWhoseTimeRanOutOnTheServerIsRefused() {
        // A one-hour rental, loaded as valid when the screen opens.
        rent(103, "coin", 1)
        open().use {
            // Moves Backend's clock two hours (7200 s) on after launch, so the rental ran out an
            // hour ago on the server while the screen still shows it as rented.
            Backend.data().now = Backend.data().clock() + 7200
            row("第3話").performClick()
            // The toast is posted on the main looper, so each poll idles it before looking.
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() != null }
            assertEquals("データの取得に失敗しました", ShadowToast.getTextOfLatestToast())
            // No viewer start may follow the failed fetch.
            assertEquals(null, it.viewerEpisode())
        }
    }

    @Test
    fun aNextEpisodeAskedForWhileTheListCannotLoadLeavesItsRetryWorking() {
        open().use {
            row("第1話").performClick()
            var viewer: Intent? = null
            // started() consumes each intent it checks, so any non-viewer start before the viewer
            // is dropped while waiting.
            compose.waitUntil(10_000) { viewer = it.started(); viewer?.component?.className == ViewerActivity::class.java.name }
            // the viewer's "next episode" comes back while the server is down
            Backend.data().maintenance = true
            // Delivers a result to the viewer request with result code 10 and current episode 102,
            // while the server answers with maintenance errors.
            it.onActivity { a -> shadowOf(a).receiveResult(viewer, 10, Intent().putExtra("key_current_episode_id", 102L)) }
            val retry = context.getString(R.string.error_view_error_button_label)
            compose.waitUntil(10_000) { compose.onAllNodes(hasText(retry)).fetchSemanticsNodes().isNotEmpty() }
            // The server comes back before the retry is tapped, so the retry's reload can succeed
            // and the list's rows reappear.
            Backend.data().maintenance = false
            compose.onNode(hasText(retry)).performClick()
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("第1話")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun anEpisodeBeforeItsPublicationOpensTheReadAheadSheet() {
        open().use {
            row("第4話").performClick()
            compose.waitUntil(10_000) { it.shown<ReadAheadDialog>() != null }
            // The app's own pages stay in the sheet.
            val web = it.shown<ReadAheadDialog>()!!.dialog!!.findViewById<WebView>(R.id.webView)
            // false means the sheet's WebView loads the app's own host pages itself rather than
            // handing them elsewhere.
            assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, Resources.getInstance().host + "/auser/"))
        }
    }

    @Test
    fun theReadAheadSheetsCommandsOpenTheirScreensAndItsPermitOpensTheEpisode() {
        open().use {
            row("第4話").performClick()
            compose.waitUntil(10_000) { it.shown<ReadAheadDialog>()?.dialog != null }
            val web = it.shown<ReadAheadDialog>()!!.dialog!!.findViewById<WebView>(R.id.webView)
            // Sends a URL with the INTERNAL scheme through the sheet's WebViewClient, as the page
            // would when it navigates.
            fun command(path: String) = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "$INTERNAL://$path")
            // A local version of started() that reads the outer scenario; each call consumes one
            // started intent.
            fun started(): Intent? { var i: Intent? = null; it.onActivity { a -> i = shadowOf(a).nextStartedActivity }; return i }
            // Each command starts AccountActivity with a URL carrying content_id=104, and each
            // iteration consumes its own intent.
            for (page in listOf("login", "coin", "register", "reward")) {
                command("auser/open_${page}_dialog")
                val account = started()!!
                assertEquals(AccountActivity::class.java.name, account.component!!.className)
                assertTrue(account.getStringExtra("url")!!.contains("content_id=104"))
            }
            command("$APP_HOST/open_notification_setting")
            assertEquals(SettingsActivity::class.java.name, started()!!.component!!.className)
            // the page's alert runs its own script when confirmed
            command("$APP_HOST/show_alert_dialog?success=buy()&title=Coins&text=Use%2040%3F&ok=OK&cancel=No")
            val alert = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("Use 40?", alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
            alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // The script load is posted to the main looper, so it only shows in lastLoadedUrl
            // after idling.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("javascript:buy()", shadowOf(web).lastLoadedUrl)
            // a permit stores the early access and the series page opens the episode
            command("$APP_HOST/permit_view_content?type=read_ahead&content_id=104")
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); it.viewerEpisode() == 104L }
            val db = EntryPoints.get(context.applicationContext, NotificationJob.NotificationJobEntryPoint::class.java).mjDb()
            assertTrue(db.isEarlyAccessAllowed(104))
            assertEquals(null, it.shown<ReadAheadDialog>())
        }
    }

    @Test
    fun aRentableEpisodeOpensTheRentalDialog() {
        open().use {
            row("第2話").performClick()
            compose.waitUntil(10_000) { it.shown<RentalDialog>() != null }
            assertNotNull(it.shown<RentalDialog>()?.dialog)
        }
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun theFooterOpensAllEpisodesOldestFirst() {
        open().use { it.allEpisodes() }
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun allEpisodesSortNewestFirst() {
        open().use {
            it.allEpisodes()
            compose.onNode(hasText("新しい順")).performClick()
            // The newest-first order must be exactly the listed order reversed.
            compose.waitUntil(10_000) { rows() == listed().reversed() }
        }
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun anEpisodeOpensFromAllEpisodes() {
        open().use {
            it.allEpisodes()
            row("第1話").performClick()
            compose.waitUntil(10_000) { it.viewerEpisode() == 101L }
        }
    }

    @Test
    fun usedUpTicketsChipsShowTheirLabelAndThatTheyHaveEndedForToday() {
        // today's free ticket went on 102, the one movie ticket on 103
        Backend.data().manga(1).movieTickets = 1
        Backend.data().episode(103).movie = true
        rent(102, "free", 72)
        rent(103, "movie", 72)
        open().use {
            val ended = context.getString(R.string.episode_list_rental_chip_disabled)
            // Exactly two disabled chips, one per used-up ticket kind.
            compose.waitUntil(10_000) { compose.onAllNodes(hasText(ended)).fetchSemanticsNodes().size == 2 }
            for (label in listOf(R.string.episode_list_rental_chip_free, R.string.episode_list_rental_chip_movie)) {
                assertTrue(compose.onAllNodes(hasText(context.getString(label))).fetchSemanticsNodes().isNotEmpty())
            }
        }
    }

    @Test
    fun aBoughtEpisodeOffersNoRentalAndOpensWithItsPages() {
        // Manga 2 holds episode 202, which the reader bought.
        open(2).use {
            val labels = listOf(R.string.episode_list_row_label_free, R.string.episode_list_row_label_movie,
                R.string.episode_list_row_label_coin, R.string.episode_list_row_label_waiting)
            // A bought episode must show none of the four rental labels.
            labels.forEach { label -> row("第2話").assert(!hasText(context.getString(label))) }
            row("第2話").performClick()
            compose.waitUntil(10_000) { it.viewerEpisode() == 202L }
        }
        // its pages come with the purchase's token
        ActivityScenario.launch<ViewerActivity>(ViewerActivity.generateIntent(context, 202)).use { viewer ->
            var state = ViewerViewState.ViewState.Loading
            // ViewState values are enum constants, compared by declaration order, so the wait ends
            // at the first state past Loading; the next line requires that state to be Success.
            compose.waitUntil(20_000) { viewer.onActivity { state = it.viewModel.state.value.viewState }; state > ViewerViewState.ViewState.Loading }
            assertEquals(ViewerViewState.ViewState.Success, state)
        }
    }

    @Test
    fun theSeriesStoreButtonAndItsVolumeOpenTheirStorePages() {
        open(2).use {
            // The volume button for volume 1 must open the store detail page of comic 903.
            compose.onNode(hasText(context.getString(R.string.episode_list_row_comics_volume, 1)) and hasClickAction()).performScrollTo().performClick()
            assertEquals(Resources.getInstance().getStoreComicDetailUrl(903), it.storePage())
            // The clock is moved a second on before the second tap.
            compose.mainClock.advanceTimeBy(1_000) // the page takes one tap at a time
            compose.onNode(hasContentDescription("Settings")).performClick()
            // The series store page is Resources' host followed by manga 2's store path from
            // Backend.
            assertEquals(Resources.getInstance().host + Backend.data().manga(2).store, it.storePage())
        }
    }

    @Test
    @Config(qualifiers = "h1200dp") // home's series clear of its floating button
    fun aSeriesPastItsEndDateShowsTheExpiredScreenAndOneEndingLaterItsEndDate() {
        val ended = Backend.data().manga(3).title
        // Home is entered first so the expired series is opened the way a reader reaches it; only
        // the intent home started is kept.
        val fromHome = ActivityScenario.launch<HomeActivity>(Intent(context, HomeActivity::class.java)).use { home ->
            compose.waitUntil(20_000) { compose.onAllNodes(hasText(ended) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(hasText(ended) and hasClickAction())[0].performClick()
            var intent: Intent? = null
            compose.waitUntil(10_000) {
                // Intents for other screens are consumed and skipped until the episode-list intent
                // appears.
                intent = home.started()?.takeIf { i -> i.component?.className == EpisodeListActivity::class.java.name }
                intent != null
            }
            intent!!
        }
        ActivityScenario.launch<EpisodeListActivity>(fromHome).use {
            compose.waitUntil(20_000) {
                compose.onAllNodes(hasText(context.getString(R.string.error_view_expired_label))).fetchSemanticsNodes().isNotEmpty()
            }
            compose.onNode(hasText(context.getString(R.string.error_view_back_button_label))).performClick()
            compose.waitForIdle()
            // The back button on the expired screen must finish the activity.
            it.onActivity { a -> assertTrue(a.isFinishing) }
        }
        // expires is in seconds and Date takes milliseconds, hence the factor of 1000; M and d are
        // not zero-padded, so the text must match the screen's format exactly.
        val endDate = SimpleDateFormat("yyyy年M月d日", Locale.JAPANESE).format(Date(Backend.data().manga(2).expires * 1000))
        open(2).use { compose.onNode(hasText(context.getString(R.string.episode_list_expire_date, endDate))).assertExists() }
    }
}
