/*
 * Checks HomeActivity under Robolectric against the in-process Backend: start-up syncing and
 * clean-up, deep links, search, My list, top-bar actions and shortcuts. freshData reloads
 * Backend's data and starts Firebase before each test. open() then waits until start-up has stored
 * every Backend series in the app's database, so later steps see complete data. Some tests go
 * through MainActivity first (fromLauncher) to get the intent home is really started with. Screens
 * without Compose content are driven by runMainLooperUntil. Started screens are read from
 * Robolectric's record, and each read consumes the intent it returns.
 */
package com.obtarel.mj2.home

import com.obtarel.mj.APP_HOST
import com.obtarel.mj.startFirebase
import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.Lifecycle
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.R.id.snackbar_action
import com.obtarel.mj.App
import com.obtarel.mj.BookshelfActivity
import com.obtarel.mj.ComicsCleanerActivity
import com.obtarel.mj.ComicsViewerActivity
import com.obtarel.mj.R
import com.obtarel.mj.model.Manga
import com.obtarel.mj.net.Resources
import com.obtarel.mj2.episodelist.EpisodeListActivity
import com.obtarel.mj2.indies.IndiesActivity
import com.obtarel.mj2.information.InformationActivity
import com.obtarel.mj2.launch.MainActivity
import com.obtarel.mj2.mymenu.MyMenuActivity
import com.obtarel.mj2.store.WebStoreActivity
import com.obtarel.mj2.util.NotificationJob
import com.obtarel.mj2.viewer.ViewerActivity
import dagger.hilt.EntryPoints
import java.io.File
import java.io.RandomAccessFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend

/** The home screen on the backend stand-in's data: its start-up work and sanity check, deep links, search and My list. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    companion object {
        // before the app exists: its shared OkHttp client must trust the stand-in's certificate
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    /**
     * No activity is launched by the rule; each test launches its own scenario.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun freshData() {
        Backend.load(null)
        startFirebase(app)
    }

    /**
     * Builds the app's own scheme URL on APP_HOST, so "/open_my_menu" becomes
     * <mj_scheme>://<APP_HOST>/open_my_menu.
     */
    private fun link(path: String): Intent =
        Intent(app, HomeActivity::class.java).setData(Uri.parse("${app.getString(R.string.mj_scheme)}://$APP_HOST$path"))

    private fun waitFor(text: String) = waitFor(hasText(text))

    /**
     * Polls for up to 20 s until at least one node matches.
     */
    private fun waitFor(matcher: SemanticsMatcher) =
        compose.waitUntil(20_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    /** A text of the dialog whose content holds [marker], not of the home screen behind it. */
    private fun inDialog(marker: SemanticsMatcher, text: String) = hasText(text) and hasAnyAncestor(hasAnyDescendant(marker))

    /** Starts home and waits until its start-up work has stored the stand-in's series. */
    private fun open(intent: Intent = Intent(app, HomeActivity::class.java)): ActivityScenario<HomeActivity> =
        ActivityScenario.launch<HomeActivity>(intent).also { scenario ->
            compose.waitUntil(20_000) {
                // The wait ends when the stored series count equals Backend's; with three series
                // it needs three stored rows.
                var stored = 0
                scenario.onActivity { stored = it.db.getEpisodeList2(null).size }
                stored == Backend.data().mangas.size
            }
        }

    /** The intent the launcher starts home with once its start-up checks pass. */
    private fun fromLauncher(): Intent {
        // The launcher intent runs MainActivity's start-up checks; setup() takes it through
        // create, start and resume.
        val launcher = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Its checks finish on the main looper with no Compose content to wait on, so the looper
        // is run by hand until it finishes.
        runMainLooperUntil { launcher.isFinishing }
        return shadowOf(launcher).nextStartedActivity
    }

    /**
     * Consumes the next started intent, or returns null when none was recorded.
     */
    private fun ActivityScenario<HomeActivity>.started(): Intent? {
        var intent: Intent? = null
        onActivity { intent = shadowOf(it).nextStartedActivity }
        return intent
    }

    @Test
    fun homeShowsTheFeaturedSectionsThenTheUpdatedTab() {
        open().use {
            waitFor("New arrivals")
            waitFor("Night Bus 7")
            // Home's featured content must show before the tab is switched; the tab is then
            // expected to show seven weekday labels.
            compose.onNode(hasText("更新")).performClick()
            waitFor("月")
            listOf("日", "火", "水", "木", "金", "土").forEach { compose.onNode(hasText(it)).assertExists() }
        }
    }

    @Test
    fun theUpdatedTabListsSeriesOnABreakAndThoseUpdatedInEarlierWeeksUnderTheirHeaders() {
        // Moving series 2's first episode back seven days (604800 s) puts its release on today's
        // weekday.
        Backend.data().mangas.first { it.id == 2L }.episodes.first().published = Backend.data().clock() - 7 * 86400 // a week ago: today's weekday
        // The permission is granted up front so home asks for nothing when it opens.
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS) // at an earlier start: home asks for nothing
        open(fromLauncher()).use { scenario ->
            compose.onNode(hasText("更新")).performClick()
            // Matches the inner vertical list nested in another index-scrollable container, which
            // is how today's list is told apart from the outer pager.
            val todaysList = hasScrollToIndexAction() and hasAnyAncestor(hasScrollToIndexAction()) and
                SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
            waitFor(todaysList)
            // under the new episodes: Paper Crane Club (on a break), then Harbor Lights (two weeks ago), each in a row of three
            listOf(R.string.updated_sub_header_label_suspended to 2L, R.string.updated_sub_header_label_previous to 1L).forEach { (header, series) ->
                compose.onNode(todaysList).performScrollToNode(hasText(app.getString(header)))
                val below = compose.onNode(hasText(app.getString(header))).fetchSemanticsNode().boundsInRoot.bottom
                val rows = compose.onAllNodes(hasClickAction() and hasAnyAncestor(todaysList))
                val tops = rows.fetchSemanticsNodes().map { it.boundsInRoot.top }
                // Takes the clickable row whose top is nearest below the header's bottom. With
                // tops [100, 340, 360] and a header bottom of 330, it picks the row at 340.
                rows[tops.indices.filter { tops[it] >= below }.minBy { tops[it] }].performClick() // the row right under the header
                assertEquals(series, scenario.started()!!.getLongExtra("key_manga_id", -1))
                // The clock is moved a second on so the next tap is accepted.
                compose.mainClock.advanceTimeBy(1000) // the list takes one tap at a time
            }
        }
    }

    @Test
    fun aSecondBackWithinTwoSecondsEndsHome() {
        open(fromLauncher()).use { scenario ->
            var home: HomeActivity? = null
            // The first back only shows the exit toast; the activity must stay open.
            scenario.onActivity { home = it; it.onBackPressedDispatcher.onBackPressed() }
            compose.waitUntil(10_000) { ShadowToast.getTextOfLatestToast() == app.getString(R.string.exit_confirm) }
            assertFalse(home!!.isFinishing)
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // A second back, sent well within two seconds, must finish home.
            compose.waitUntil(10_000) { home!!.isFinishing }
        }
    }

    @Test
    fun theInformationPopupsCheckButtonOpensTheInformationList() {
        open().use { scenario ->
            waitFor("New series: Night Bus 7")
            compose.onNode(hasText(app.getString(R.string.check))).performClick()
            assertEquals(InformationActivity::class.java.name, scenario.started()!!.component!!.className)
            // Checking dismisses the popup as well as opening the list.
            compose.onNode(hasText("New series: Night Bus 7")).assertDoesNotExist()
        }
    }

    @Test
    fun deepLinksOpenTheirScreens() {
        // Each link gets its own scenario; the started screen is read once the link has been
        // handled.
        open(link("/open_my_menu")).use { scenario ->
            var menu: Intent? = null
            compose.waitUntil(10_000) { menu = scenario.started(); menu != null }
            assertEquals(MyMenuActivity::class.java.name, menu!!.component!!.className)
        }
        open(link("/open_store?path=sale/")).use { scenario ->
            var store: Intent? = null
            compose.waitUntil(10_000) { store = scenario.started(); store != null }
            assertEquals(WebStoreActivity::class.java.name, store!!.component!!.className)
            // The path query value must end the store URL.
            assertTrue(store!!.getStringExtra("url")!!.endsWith("sale/"))
        }
    }

    @Test
    fun searchFindsASeriesByItsKeywordAndOffersTheStoreForAMiss() {
        open().use { scenario ->
            compose.onNode(hasContentDescription("検索")).performClick()
            // The matcher limits matches to the dialog holding the text field, so home's own
            // titles behind it do not count.
            waitFor(inDialog(hasSetTextAction(), "Night Bus 7")) // every series before anything is typed
            compose.onNode(hasSetTextAction()).performTextReplacement("lighthouse")
            // The waits and checks that follow require the keyword "lighthouse" to keep Harbor
            // Lights in the list and drop Night Bus 7.
            compose.waitUntil(10_000) { compose.onAllNodes(inDialog(hasSetTextAction(), "Night Bus 7")).fetchSemanticsNodes().isEmpty() }
            compose.onNode(inDialog(hasSetTextAction(), "Harbor Lights")).assertExists()
            compose.onNode(hasSetTextAction()).performTextReplacement("zzz")
            waitFor(app.getString(R.string.search_result_none))
            compose.onNode(hasText(app.getString(R.string.search_in_store_button_label))).performClick()
            var store: Intent? = null
            compose.waitUntil(10_000) { store = scenario.started(); store != null }
            assertEquals(WebStoreActivity::class.java.name, store!!.component!!.className)
            // A search miss must hand the typed text to the store's own search URL.
            assertEquals(Resources.getInstance().getStoreSearchUrl("zzz"), store!!.getStringExtra("url"))
        }
    }

    @Test
    fun myListShowsTheHistoryFromTheServerAndTheFavourites() {
        // The history entry is stored on Backend under this device's uid, so it reaches the app
        // only through the server.
        Backend.data().device(app.mjUtil.uid).history[2L] = Backend.data().clock()
        open().use { scenario ->
            scenario.onActivity {
                // Favourites live in the app's database, so they are written directly before My
                // list is opened through its link.
                it.db.upsertFavoriteManga(3L, true)
                it.processMjSchemeIntent(link("/open_mylist"))
            }
            val favourites = hasText(app.getString(R.string.my_list_tab_downloaded))
            waitFor(inDialog(favourites, "Paper Crane Club"))
            compose.onNode(favourites).performClick()
            waitFor(inDialog(favourites, "Night Bus 7"))
        }
    }

    @Test
    fun linksWithANonNumericSectionOrIndexOpenTheFeaturedPageAndMyList() {
        open().use { scenario ->
            scenario.onActivity { it.processMjSchemeIntent(link("/open_featured?section=new")) }
            waitFor("New arrivals")
            // Non-numeric section and index values must still open their screens rather than fail.
            scenario.onActivity { it.processMjSchemeIntent(link("/open_mylist?index=last")) }
            waitFor(app.getString(R.string.my_list_tab_downloaded))
        }
    }

    @Test
    fun myListsReadableTabListsTheSeriesWithAFreeEpisodeLeftWhichRemoveFromTheHistoryOrOpen() {
        val history = Backend.data().device(app.mjUtil.uid).history
        // All three series go into the server history; the tab is expected to keep only those with
        // a free episode left.
        listOf(1L, 2L, 3L).forEach { history[it] = Backend.data().clock() }
        open().use { scenario ->
            scenario.onActivity { it.processMjSchemeIntent(link("/open_mylist?index=1")) }
            val tabs = hasText(app.getString(R.string.my_list_tab_downloaded))
            waitFor(inDialog(tabs, "Paper Crane Club"))
            compose.onNode(inDialog(tabs, "Night Bus 7")).assertDoesNotExist() // it has no free ticket
            // The delete button is picked within Paper Crane Club's row, so no other row is
            // removed.
            compose.onNode(hasText("削除") and hasAnyAncestor(hasText("Paper Crane Club"))).performClick()
            compose.waitUntil(10_000) { compose.onAllNodes(inDialog(tabs, "Paper Crane Club")).fetchSemanticsNodes().isEmpty() }
            // Deleting must also remove the entry from Backend's history, not just from the
            // screen.
            assertFalse(history.containsKey(2L))
            compose.mainClock.advanceTimeBy(1000) // the list takes one tap at a time
            compose.onNode(inDialog(tabs, "Harbor Lights")).performClick()
            // The list's tap must open EpisodeListActivity for series 1.
            val list = scenario.started()!!
            assertEquals(EpisodeListActivity::class.java.name, list.component!!.className)
            assertEquals(1L, list.getLongExtra("key_manga_id", -1))
        }
    }

    @Test
    fun homeStartUpCleansUpLogsTheLaunchAsksToNotifyAndOffersTheCleanerForComicsOver250Mb() {
        // The database is reached through the Hilt entry point before home starts, so start-up
        // works on the rows seeded here.
        val db = EntryPoints.get(app, NotificationJob.NotificationJobEntryPoint::class.java).mjDb()
        db.insertManga(Manga().apply { id = 1; title = "Harbor Lights"; authors = arrayOf() })
        // The stored hash must be cleared by start-up, as checked after launch.
        db.updateMangaSalesEpisodesHash(1, "hash-of-the-last-version")
        // stale is an old file in the manga data dir, orphan an episode dir for 999, and comics a
        // volume file for 901.
        val (stale, orphan, comics) = listOf(File(App.mangaDataDir, "stale"), File(App.episodeDataDir, "999"), File(App.comicsDataDir, "901"))
        listOf(stale, comics).forEach { it.parentFile!!.mkdirs() } // App keeps its data dirs once per process, across tests
        stale.writeText("x")
        // Back-dated eight days (8 × 86,400,000 ms), so start-up removes it.
        stale.setLastModified(System.currentTimeMillis() - 8 * 86_400_000L)
        orphan.mkdirs()
        // A sparse file of 251 MiB (263,192,576 bytes), just over the 250 MiB at which the cleaner
        // is offered.
        RandomAccessFile(comics, "rw").use { it.setLength(251L shl 20) }
        open().use { scenario ->
            compose.waitUntil(20_000) { !stale.exists() && !orphan.exists() && Backend.data().clientLogs.any { "first_launch" in it } }
            assertNull(db.getMangaSalesEpisodesHash(1)) // a new app version
            var cleaner: View? = null
            // The cleaner offer is a Material snackbar, whose action view only appears once
            // start-up has measured the comics.
            compose.waitUntil(10_000) { scenario.onActivity { cleaner = it.findViewById(snackbar_action) }; cleaner != null }
            cleaner!!.performClick()
            assertEquals(ComicsCleanerActivity::class.java.name, scenario.started()!!.component!!.className)
            scenario.onActivity { assertEquals(listOf(POST_NOTIFICATIONS), shadowOf(it).lastRequestedPermission.requestedPermissions.toList()) }
        }
        // The comics file is deleted by hand because the data dirs outlive the test in the same
        // process.
        comics.delete()
    }

    @Test
    fun backOnHomeAMaintenanceShowsItsDialogWhoseDetailsEndTheApp() {
        open().use { scenario ->
            Backend.data().maintenance = true
            // Stepping back to STARTED and on to RESUMED re-runs the resume-time check.
            scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
            waitFor(app.getString(R.string.under_maintenace))
            var home: HomeActivity? = null
            scenario.onActivity { home = it }
            compose.onNode(hasText(app.getString(R.string.see_details))).performClick()
            // The details button must open Backend's maintenance page and finish home.
            assertEquals("https://${Backend.WWW}/maintenance/", shadowOf(home).nextStartedActivity.dataString)
            assertTrue(home!!.isFinishing)
        }
    }

    @Test
    fun theTopBarActionsAndTheMyListButtonOpenTheirScreens() {
        // as the launcher stores the stand-in's app status
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("indies_on", true).putInt("store_on", 1).commit()
        open().use { scenario ->
            waitFor(app.getString(R.string.later))
            // The information popup is dismissed first, so taps reach the top bar.
            compose.onNode(hasText(app.getString(R.string.later))).performClick() // the information popup
            mapOf("インディーズ" to IndiesActivity::class, "本棚" to BookshelfActivity::class, "ストア" to WebStoreActivity::class,
                "マイメニュー" to MyMenuActivity::class).forEach { (action, screen) ->
                waitFor(hasContentDescription(action))
                compose.onNode(hasContentDescription(action)).performClick()
                // Each action's screen is read from its own started intent before the next tap.
                assertEquals(screen.java.name, scenario.started()!!.component!!.className)
            }
            // The floating button is matched as the button with no content description; onNode
            // fails if more than one node matches.
            val fab = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
                !SemanticsMatcher.keyIsDefined(SemanticsProperties.ContentDescription)
            compose.onNode(fab).performClick()
            waitFor(app.getString(R.string.my_list_tab_downloaded))
        }
    }

    /** Screens whose work resumes on the main looper (no Compose content to wait on): runs it by hand. */
    private fun runMainLooperUntil(condition: () -> Boolean) {
        // Gives up after 20 s without failing; the caller's next assertion then fails instead.
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            // The short sleep lets background work post its results before the looper runs them.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theBookmarkShortcutTheViewerMakesOpensItsEpisode() {
        val shortcuts = app.getSystemService(ShortcutManager::class.java)
        // Opening episode 101 in the viewer must publish a dynamic shortcut to it.
        ActivityScenario.launch<ViewerActivity>(ViewerActivity.generateIntent(app, 101)).use {
            runMainLooperUntil { shortcuts.dynamicShortcuts.isNotEmpty() }
        }
        val shortcut = shortcuts.dynamicShortcuts.single().intent!!
        assertEquals(MainActivity::class.java.name, shortcut.component!!.className) // which hands its extras to home
        // Home receives the shortcut's extras the way MainActivity passes them on, and must start
        // the episode list on series 1 at episode 101.
        ActivityScenario.launch<HomeActivity>(Intent(app, HomeActivity::class.java).putExtras(shortcut)).use { scenario ->
            var list: Intent? = null
            compose.waitUntil(10_000) { list = scenario.started(); list != null }
            assertEquals(EpisodeListActivity::class.java.name, list!!.component!!.className)
            assertEquals(1L, list!!.getLongExtra("key_manga_id", -1))
            assertEquals(101L, list!!.getLongExtra("key_episode_id", -1))
        }
    }

    @Test
    fun theComicShortcutOpensTheComicFromTheBookshelf() {
        // The session is stored first, so the bookshelf's sync can fetch the reader's bought
        // volumes.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("mjt", "reader-session-1001").commit()
        val shelf = Robolectric.buildActivity(BookshelfActivity::class.java).setup().get()
        runMainLooperUntil { shelf.mDb.getComicsById(901) != null } // the bought volume is on the shelf
        // create() alone is enough: home must hand the comic shortcut to the bookshelf and finish
        // at once.
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(app, HomeActivity::class.java).putExtra("shortcut_comic_id", 901L)).create().get()
        assertTrue(home.isFinishing)
        val shortcutShelf = Robolectric.buildActivity(BookshelfActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // peek leaves the intent in place, so the next line can consume it.
        runMainLooperUntil { shadowOf(shortcutShelf).peekNextStartedActivity() != null }
        val comic = shadowOf(shortcutShelf).nextStartedActivity
        assertEquals(ComicsViewerActivity::class.java.name, comic.component!!.className)
        assertEquals(901L, comic.getLongExtra("comics_id", -1))
    }
}
