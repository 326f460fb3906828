/*
 * Drives the older magazine home, MainActivity, and the episode viewer against the test backend
 * under Robolectric. The scenarios run from the first sync through tapping, paging, ads and a
 * clock warning, to a share that unlocks an episode. The backend starts once per class, and its
 * data is reloaded before each test. Background sync posts its steps to the main looper, so the
 * tests advance that looper with until rather than waiting on the work directly. firstStart waits
 * for the first new-item check to finish, and openFromGrid taps an episode in its magazine grid
 * and builds the viewer from the intent the tap sends.
 */
package com.obtarel.mj.fragments

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.facebook.share.widget.ShareDialog
import com.obtarel.mj.App
import com.obtarel.mj.EpisodeViewerActivity
import com.obtarel.mj.FacebookActivity
import com.obtarel.mj.INTERNAL
import com.obtarel.mj.MainActivity
import com.obtarel.mj.R
import com.obtarel.mj.db.Database
import com.obtarel.mj.db.MjSqlHelper
import com.obtarel.mj.model.Episode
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
import stubs.backend.Backend

/** The older magazine screen on the backend stand-in's data. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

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
        // Each test starts from the backend's base data, so a published episode or a flag set by
        // one test does not carry into the next.
        Backend.load(null)
    }

    /** Runs the main looper until the condition holds (background sync steps post to it). */
    private fun until(condition: () -> Boolean) {
        // The 30 second limit turns a condition that never holds into a failure rather than a hung
        // test. Each pass runs what is posted to the main looper, then sleeps 20 ms so background
        // threads can post more.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A final idle runs work posted while the last check was passing.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Getters, so each use reads the current application and its default preferences.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * Null until the main fragment has been added under its tag.
     */
    private fun MainActivity.mainFragment() = supportFragmentManager.findFragmentByTag(MainFragment.TAG) as MainFragment?

    /** The first start ends with the first get_new answered. */
    private fun firstStart(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // last_new_item_check_time stays -1 until the first check is answered, so a change marks
        // the end of the first sync.
        until { activity.mainFragment() != null && prefs.getLong("last_new_item_check_time", -1L) != -1L }
        return activity
    }

    /** Taps the episode in its magazine's grid and starts the viewer that the tap asks for. */
    private fun openFromGrid(activity: MainActivity, id: Long): PortraitEpisodeViewerFragment {
        val home = activity.mainFragment()!!
        // The pager moves to the page of the episode's magazine, looked up through the episode's
        // magazineId in the database.
        home.mViewPager.currentItem = home.magazines.indexOfFirst { it.id == Database.getInstance().getEpisode(id)!!.magazineId }
        until { home.getCurrentRecyclerView() != null }
        val grid: RecyclerView = home.getCurrentRecyclerView()
        // Measuring and laying out the grid at 1080 × 1920 creates its view holders. Without a
        // layout, findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        val position = (grid.adapter as EpisodeListAdapter).episodes.indexOfFirst { it.id == id }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tap only records an intent, since Robolectric does not start activities on its own,
        // so the viewer is built from that intent here.
        val viewer = Robolectric.buildActivity(EpisodeViewerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val fragment = viewer.supportFragmentManager.findFragmentByTag(PortraitEpisodeViewerFragment.TAG) as PortraitEpisodeViewerFragment
        // The adapter is set once the viewer has its pages.
        until { fragment.viewPager.adapter != null }
        return fragment
    }

    @Test
    fun firstStartListsTheMagazinesWithTheirSeries() {
        val activity = firstStart()
        val db = Database.getInstance()
        val magazines = db.getMagazines()
        assertTrue(magazines.isNotEmpty())
        // Every published episode is stored under its magazine, with its series; the unpublished one is not.
        val titles = mapOf(101L to "Harbor Lights", 102L to "Harbor Lights", 103L to "Harbor Lights",
            201L to "Paper Crane Club", 202L to "Paper Crane Club", 301L to "Night Bus 7")
        // Each episode must name its series and point at one of the stored magazines.
        for ((id, title) in titles) {
            val episode: Episode = db.getEpisode(id)!!
            assertEquals(title, episode.manga.title)
            assertTrue(magazines.any { it.id == episode.magazineId })
        }
        assertNull(db.getEpisode(302))
        // The pager has a page for each magazine and the drawer a row for each.
        assertEquals(magazines.size, activity.mainFragment()!!.mViewPager.adapter!!.count)
        assertEquals(magazines.size, activity.findViewById<ListView>(R.id.listView).adapter.count)
    }

    @Test
    fun laterStartAppliesTheDelta() {
        firstStart().finish()
        // An episode is published after the first start's check.
        val episode = Backend.data().episode(302)
        // The publish time is 10 seconds before the backend's clock and the last check 60 seconds
        // before, stored in milliseconds. With a clock of 1000 s, the check time is 940000 ms and
        // publication is at 990 s, so the episode falls after the last check.
        episode.published = Backend.data().clock() - 10
        prefs.edit().putLong("last_new_item_check_time", (Backend.data().clock() - 60) * 1000).commit()

        // The second start runs its check from the stored check time, which picks up episode 302.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        until { Database.getInstance().getEpisode(302) != null }
        assertEquals("Night Bus 7", Database.getInstance().getEpisode(302)!!.manga.title)
    }

    @Test
    fun anAppLinkWithoutItsEpisodeIdLeavesTheHomeOpen() {
        firstStart().finish()
        // The link names open_manga_viewer but carries only a referrer, with no episode id.
        val link = Intent(app, MainActivity::class.java).setData(Uri.parse("$INTERNAL://open_manga_viewer?referrer=mail"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        until { activity.mainFragment() != null }
        // The home stays open instead of finishing.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun tappingAnEpisodeOpensTheViewer() {
        val activity = firstStart()
        val grid: RecyclerView = activity.mainFragment()!!.getCurrentRecyclerView()
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        // The stand-in's magazines hold episodes only (no header or ad items).
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The tap sends the episode to the viewer as a Parcelable extra named episode.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(EpisodeViewerActivity::class.java.name, started.component!!.className)
        assertNotNull(started.getParcelableExtra<Episode>("episode"))
    }

    @Test
    fun theViewerPagesThroughAnEpisode() {
        firstStart().finish()
        val db = Database.getInstance()
        val episode = db.getEpisode(101)!!
        val intent = Intent(ApplicationProvider.getApplicationContext(), EpisodeViewerActivity::class.java)
            .putExtra("episode", episode)
            .putParcelableArrayListExtra("episode_list", db.getEpisodes(episode.magazineId))
        val viewer = Robolectric.buildActivity(EpisodeViewerActivity::class.java, intent).setup().get()
        val fragment = viewer.supportFragmentManager.findFragmentByTag(PortraitEpisodeViewerFragment.TAG) as PortraitEpisodeViewerFragment
        until { fragment.viewPager.adapter != null }
        // The end page and the episode's three pages; the first page shows, unmasked from storage.
        assertEquals(1 + 3, fragment.viewPager.adapter!!.count)
        // getPageIndex counts the first page as 1, while pager item 0 is the end page, so pager
        // positions run opposite to page indexes.
        assertEquals(1, fragment.getPageIndex())
        // Page views are tagged with their pager position as a string, and a drawable shows that
        // the image was loaded.
        until { fragment.viewPager.findViewWithTag<ImageView>(fragment.viewPager.currentItem.toString())?.drawable != null }
        // Paging on reaches the end page.
        fragment.viewPager.currentItem = 0
        assertTrue(fragment.getPageIndex() > 3)
    }

    @Test
    fun anEpisodeWithLinkPagesShowsThemAfterItsPages() {
        val fragment = openFromGrid(firstStart(), 301)
        // The end page, the five link pages the sync kept with the episode, its two pages.
        assertEquals(1 + 5 + 2, fragment.viewPager.adapter!!.count)
        // The link actions keep the order in which the sync stored them.
        assertEquals(listOf("web", "coin", "indies", "store", "episode"), fragment.pageLinks.map { it.action })
    }

    @Test
    fun aPrerollAdShowsBeforeTheFirstPage() {
        // The flag is on in the backend before the app fetches its status.
        Backend.data().flags["preroll_ad_on"] = 1
        val fragment = openFromGrid(firstStart(), 101)
        val pager = fragment.viewPager
        // Paging back from the first page reaches the ad page, and its ad loads.
        assertEquals(1 + 3 + 1, pager.adapter!!.count)
        pager.currentItem = pager.adapter!!.count - 1
        // The ad page's container gets its single child once the ad view is added.
        until { pager.findViewWithTag<ViewGroup>(pager.currentItem.toString())?.childCount == 1 }
    }

    @Test
    fun aServerClockAnHourOffTheDevicesIsWarnedOfAndItsOkEndsTheHome() {
        // The backend's clock runs an hour ahead of the device's, which triggers the time warning.
        Backend.data().now = Backend.data().clock() + 3600
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val warning = app.getString(R.string.invalid_time_message)
        var dialog: AlertDialog? = null
        until {
            // Dialogs are matched by their message text, so other dialogs that are showing are
            // skipped.
            dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
                .firstOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == warning }
            dialog != null
        }
        dialog!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aShareFromTheViewersEndPageUnlocksItsEpisodeInTheOlderHome() {
        val home = firstStart()
        // a free episode of the latest magazine
        val fragment = openFromGrid(home, 301)
        val viewer = fragment.requireActivity()

        // The end page's share to read, on Facebook; the share goes out.
        fragment.viewPager.currentItem = 0
        // The share button sits on the end page, which is pager position 0 and so is tagged with
        // the string 0.
        fragment.viewPager.findViewWithTag<View>("0").findViewById<View>(R.id.share_to_read).performClick()
        val choice = ShadowDialog.getLatestDialog() as AlertDialog
        // Item 1 of the choice list leads to FacebookActivity, as the next assertion checks.
        choice.listView.performItemClick(null, 1, 1)
        val share = shadowOf(viewer).nextStartedActivity
        assertEquals(FacebookActivity::class.java.name, share.component!!.className)
        // The result the share reports is set before FacebookActivity is built.
        ShareDialog.setTestResult("post-1")
        val facebook = Robolectric.buildActivity(FacebookActivity::class.java, share).setup().get()
        until { facebook.isFinishing }

        // The viewer closes, the older home keeps the unlock and opens the episode again.
        until { viewer.isFinishing }
        // After the unlock, the home starts the viewer again for episode 301.
        val reopened = shadowOf(home).nextStartedActivity
        assertEquals(EpisodeViewerActivity::class.java.name, reopened.component!!.className)
        assertEquals(301L, reopened.getParcelableExtra<Episode>("episode")!!.id)
        // The unlock is checked in the raw table, where view_permitted must be 1 for remote_id
        // 301.
        app.openOrCreateDatabase(MjSqlHelper.DATABASE_NAME, 0, null).use { db ->
            db.rawQuery("SELECT view_permitted FROM magazine_content WHERE remote_id = ?", arrayOf("301"))
                .use { assertTrue(it.moveToFirst() && it.getInt(0) == 1) }
        }
    }
}
