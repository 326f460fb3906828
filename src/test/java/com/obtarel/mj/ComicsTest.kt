/*
 * Robolectric tests drive the shelf, the series screen, the reader, the settings and the cleaner
 * from their real activities against Backend, whose data a test may change before the screens load
 * it. Each test signs in through the preferences and clears the comics folder, then builds
 * activities with Robolectric and hands the intent one screen starts to the next. Work that
 * finishes off the main thread or posts back to it is awaited with until, which idles the main
 * looper between polls. Reader checks go through ComicsViewerActivity: its fragment tag, its page
 * broadcasts, its volume-key handling and how it rebuilds the fragment when recreated.
 */
package com.obtarel.mj

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obtarel.mj.db.MjDb
import com.obtarel.mj.fragments.ComicsTocBottomSheetDialog
import com.obtarel.mj.fragments.LandscapeComicsViewerFragment
import com.obtarel.mj.fragments.PortraitComicsViewerFragment
import com.obtarel.mj.fragments.SettingsFragment
import com.obtarel.mj2.home.HomeActivity
import com.obtarel.mj2.store.WebStoreActivity
import java.io.File
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend

/** The bookshelf, the comics reader and the cleaner, for the stand-in's signed-in reader (volumes 901 and 903 bought). */
@RunWith(RobolectricTestRunner::class)
class ComicsTest {

    companion object {
        // before the app exists: its shared OkHttp client must trust the stand-in's certificate
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun signIn() {
        Backend.load(null)
        // commit writes synchronously, so the session value is in place before any activity
        // created later in the test reads the default preferences.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<App>())
            .edit().putString("mjt", "reader-session-1001").commit()
        // App keeps its comics folder for the process: start without another test's pages
        App.comicsDataDir.listFiles()?.forEach { it.deleteRecursively() }
    }

    /** Runs the main looper until the condition holds (downloads and database reads post to it). */
    private fun until(condition: () -> Boolean) {
        // The time limit is 30 seconds from the first call, not per poll; past it, check throws
        // IllegalStateException with "timed out" and the test fails there.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each pass runs what is queued on the main looper. The 20 ms sleep gives io-scheduler
            // threads, such as the reader's fetchComics, time to post their results.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Once the condition holds, one more idle runs anything the last step posted, so the
        // caller's next assertion sees a settled screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun bookshelf(volumes: Int = 2): BookshelfActivity {
        val activity = Robolectric.buildActivity(BookshelfActivity::class.java).setup().get()
        // mComicsList may still be null before the first load, hence the safe call. The default of
        // 2 is the number of bought volumes.
        until { activity.mLoaded && activity.mComicsList?.size == volumes }
        return activity
    }

    /** Home's 本棚 button opens the shelf (shown with the store, as the launcher stores the stand-in's app status). */
    private fun shelfFromHome(volumes: Int = 2): BookshelfActivity {
        val app = ApplicationProvider.getApplicationContext<App>()
        startFirebase(app)
        // commit makes the value visible to HomeActivity's onCreate in the same test.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("store_on", 1).commit()
        var intent: Intent? = null
        // use closes the scenario, and with it HomeActivity, once the started intent is captured;
        // the shelf is then built from that intent by Robolectric rather than by the scenario.
        ActivityScenario.launch<HomeActivity>(Intent(app, HomeActivity::class.java)).use { home ->
            compose.waitUntil(20_000) { compose.onAllNodes(hasContentDescription("本棚")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasContentDescription("本棚")).performClick()
            home.onActivity { intent = shadowOf(it).nextStartedActivity }
        }
        // Starting the shelf with Home's intent keeps any extras Home put on it, unlike
        // bookshelf(), which builds it with no intent.
        val activity = Robolectric.buildActivity(BookshelfActivity::class.java, intent).setup().get()
        until { activity.mLoaded && activity.mComicsList?.size == volumes }
        return activity
    }

    /** The shelf's grid of a tab (0: all volumes, 1: favourites). */
    private fun BookshelfActivity.grid(tab: Int) = mViewPager.getChildAt(tab).findViewById<RecyclerView>(R.id.recycler_view)

    private fun RecyclerView.tile(id: Long): View {
        // findViewHolderForItemId returns a holder only for a bound, attached item in an adapter
        // with stable ids, so the wait covers both the data load and the layout pass.
        until { findViewHolderForItemId(id) != null }
        return findViewHolderForItemId(id)!!.itemView
    }

    /** Opens the series of volume 901 from its tile (one tile a series) on a tab of the shelf. */
    private fun BookshelfActivity.seriesTile(tab: Int): BookshelfComicsActivity {
        mTabLayout.getTabAt(tab)!!.select()
        // Selecting the tab first lays out that page of the pager, so grid(tab) can find its
        // RecyclerView among the pager's children.
        grid(tab).tile(1).performClick()
        return Robolectric.buildActivity(BookshelfComicsActivity::class.java, shadowOf(this).nextStartedActivity).setup().get()
    }

    private fun BookshelfComicsActivity.select(id: Long, action: Int) {
        // A long press starts the action mode; the menu action then runs as though it were tapped
        // in the bar, with no flags (0).
        findViewById<RecyclerView>(R.id.recyclerView).tile(id).performLongClick()
        actionMode!!.menu.performIdentifierAction(action, 0)
    }

    /**
     * This throws ClassCastException when the latest dialog is another type, such as the
     * BottomSheetDialog of the info sheet.
     */
    private fun alert() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Clicks a button of the latest dialog; its listener runs from the main looper. */
    private fun confirm() {
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Without this idle, the confirmed deletion or search would not have started by the time
        // the caller checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens a volume from its tile on the shelf; the reader has its page list. */
    private fun openVolume(id: Long = 901, pages: Int = 4): ComicsViewerActivity = openVolumeController(id, pages).get()

    /** The same, with the reader's controller, to recreate it. */
    private fun openVolumeController(id: Long = 901, pages: Int = 4): ActivityController<ComicsViewerActivity> {
        val shelf = bookshelf()
        shelf.grid(0).tile(id).performClick()
        val intent = shadowOf(shelf).nextStartedActivity
        // Checks that a tap on a shelf tile starts ComicsViewerActivity before that intent is
        // used.
        assertEquals(ComicsViewerActivity::class.java.name, intent.component!!.className)
        return readerController(intent, pages)
    }

    private fun reader(intent: Intent, pages: Int): ComicsViewerActivity = readerController(intent, pages).get()

    private fun readerController(intent: Intent, pages: Int): ActivityController<ComicsViewerActivity> {
        // setup() runs create, start and resume. The reader's onCreate either shows the pages
        // right away or first fetches an unstored volume on the io scheduler; both paths end in
        // showPages.
        val controller = Robolectric.buildActivity(ComicsViewerActivity::class.java, intent).setup()
        // The view pager exists only once the fragment is committed and its view created, hence
        // the safe calls. In landscape the count is spreads, so 4 pages give 2.
        until { controller.get().findViewById<ViewPager>(R.id.view_pager)?.adapter?.count == pages }
        return controller
    }

    /** Volume 901's series, from the shelf; the server adds the series' volume 902, not bought. */
    private fun series(shelf: BookshelfActivity): BookshelfComicsActivity {
        // Opening the series this way needs no series tile, so it works whatever the shelf's view
        // type is.
        shelf.openSeries(shelf.mComicsList.first { it.id == 901L })
        val intent = shadowOf(shelf).nextStartedActivity
        assertEquals(BookshelfComicsActivity::class.java.name, intent.component!!.className)
        val series = Robolectric.buildActivity(BookshelfComicsActivity::class.java, intent).setup().get()
        // Tile 902 appears only after the server has added the series' other volume, so returning
        // here means the list is complete.
        series.findViewById<RecyclerView>(R.id.recyclerView).tile(902)
        return series
    }

    /**
     * "comics_viewer" is TAG_VIEWER, the tag that showPages commits the page fragment under.
     */
    private fun ComicsViewerActivity.pages() = supportFragmentManager.findFragmentByTag("comics_viewer") as PortraitComicsViewerFragment

    private fun ComicsViewerActivity.nextPage() =
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("com.obtarel.mj.action_open_next_page"))

    private fun ComicsViewerActivity.press(key: Int) {
        // KeyEvent(action, code) has a repeat count of 0, so each press sends exactly one page
        // broadcast while the setting is on. The matching key-up is consumed too and does not
        // reach the system volume.
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
    }

    /** The cleaner, from the settings' "delete data", volume by volume. */
    private fun cleaner(): ComicsCleanerActivity {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
            .findPreference<Preference>("delete_data")!!.performClick()
        // Item 1 of the delete-data list is the choice that starts the cleaner volume by volume;
        // the started intent is then built into that activity.
        alert().listView.performItemClick(null, 1, 1)
        val intent = shadowOf(settings).nextStartedActivity
        return Robolectric.buildActivity(ComicsCleanerActivity::class.java, intent).setup().get()
    }

    private fun comicsDir(id: Long) = File(App.comicsDataDir, id.toString())

    @Test
    fun theBookshelfListsThePurchasedVolumes() {
        val shelf = bookshelf()
        assertEquals(setOf(901L, 903L), shelf.mComicsList.map { it.id }.toSet())
        assertEquals(2, shelf.mComicAdapter.itemCount)
        // The volume the reader has not bought (902) is not on the shelf.
        assertEquals(listOf(901L, 903L), shelf.mDb.getPurchasedComicsList(true).map { it.id }.sorted())
    }

    @Test
    fun aVolumeWhoseMaskIsAbove127IsOnTheShelf() {
        // In Kotlin, 200.toByte() is -56, so the stored key only matches if the value goes past
        // the signed byte range without being lost.
        Backend.data().comic(903).mask = 200 // masks run to 255, as the episodes' do
        val shelf = bookshelf()
        assertEquals(200.toByte(), shelf.mDb.getComicsById(903)!!.encodeKey)
    }

    @Test
    fun aSeriesListsItsVolumesAndSendsAnUnboughtOneToTheStore() {
        val series = series(bookshelf())
        // The shelf held the bought volume 1; the server adds the series' volume 2, not bought.
        assertEquals(2, series.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertTrue(series.mDb.getComicsById(901)!!.isPurchased)
        assertFalse(series.mDb.getComicsById(902)!!.isPurchased)
        series.findViewById<RecyclerView>(R.id.recyclerView).tile(902).performClick()
        val store = shadowOf(series).nextStartedActivity
        assertEquals(WebStoreActivity::class.java.name, store.component!!.className)
        // An unbought volume opens the web store instead of the reader, at a URL ending in that
        // volume's path.
        assertTrue(store.getStringExtra("url")!!.endsWith("comic/902/"))
    }

    @Test
    fun aVolumeOpensInTheReaderAndPages() {
        val viewer = openVolume()
        val pager = viewer.findViewById<ViewPager>(R.id.view_pager)
        // Right to left: the first page is the last pager item.
        assertEquals(3, pager.currentItem)
        viewer.nextPage()
        until { pager.currentItem == 2 }
        val db: MjDb = viewer.mDb
        // Item 2 is page 4 − 2 = 2, which the fragment has stored as the last page read.
        assertEquals(2, db.getComicsLastPage(901))
        // The pages are downloaded into the volume's folder.
        until { comicsDir(901).list()?.any { it.endsWith("p02.png") } == true }
    }

    @Test
    fun aVolumeWhosePageListCannotBeHadSaysSo() {
        val shelf = bookshelf()
        shelf.grid(0).tile(901).performClick()
        // The volume's page list is no longer served.
        Backend.data().comic(901).pages = 0
        val viewer = Robolectric.buildActivity(ComicsViewerActivity::class.java, shadowOf(shelf).nextStartedActivity).setup().get()
        until { ShadowToast.getTextOfLatestToast() == viewer.getString(R.string.err_unable_to_retrieve_data, 7) }
    }

    @Test
    fun theVolumeKeysTurnThePagesWhileTheSettingIsOn() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<App>())
        // turnsPages reads this preference on every key event, so setting it before or during the
        // test takes effect at the next press without recreating the reader.
        prefs.edit().putBoolean("use_volume_key_page_turn", true).commit()
        val shelf = shelfFromHome()
        shelf.grid(0).tile(901).performClick()
        val viewer = reader(shadowOf(shelf).nextStartedActivity, 4)
        val pager = viewer.findViewById<ViewPager>(R.id.view_pager)
        viewer.press(KeyEvent.KEYCODE_VOLUME_DOWN)
        until { pager.currentItem == 2 }
        viewer.press(KeyEvent.KEYCODE_VOLUME_UP)
        // Volume up sends the previous-page broadcast, going from item 2 back to item 3.
        until { pager.currentItem == 3 }
        prefs.edit().putBoolean("use_volume_key_page_turn", false).commit()
        viewer.press(KeyEvent.KEYCODE_VOLUME_DOWN)
        viewer.press(KeyEvent.KEYCODE_VOLUME_UP)
        // With the setting off, both presses fall through to super.onKeyDown and onKeyUp, so no
        // broadcast is sent; the idle makes sure nothing queued could still move the pager.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, pager.currentItem)
    }

    @Test
    fun aBookmarkIsKept() {
        val viewer = openVolume()
        viewer.pages().toggleOverlay()
        viewer.findViewById<View>(R.id.comics_bookmark_btn).performClick()
        // The overlay has to be toggled first, because the bookmark button lives on it.
        assertEquals(listOf(1), viewer.mDb.getComicsBookmarks(901).map { it.page })
        // Opened again, the reader marks the page as bookmarked.
        val again = reader(viewer.intent, 4)
        again.pages().toggleOverlay()
        assertTrue(again.findViewById<View>(R.id.comics_bookmark_btn).isSelected)
    }

    @Test
    fun theCleanerFreesAVolumesFiles() {
        openVolume()
        // Four files means every page of 901 is on disk, so the cleaner has a size to sort by.
        until { comicsDir(901).list()?.size ?: 0 >= 4 }
        val cleaner = cleaner()
        val list = cleaner.findViewById<RecyclerView>(R.id.recyclerView)
        // The list is ready when both volumes are in the adapter and the first row is bound.
        until { cleaner.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null }
        // Sorted by size, the read volume comes first.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<SwitchCompat>(R.id.item).performClick()
        // The deletion runs only after the confirmation dialog, and the files are removed
        // asynchronously, hence the wait on the folder.
        shadowOf(cleaner).clickMenuItem(R.id.action_delete)
        confirm()
        until { comicsDir(901).list().isNullOrEmpty() }
    }

    @Test
    fun theShelfSortsInTheChosenOrder() {
        val shelf = bookshelf()
        // By title at first: Harbor Lights (901) before Paper Crane Club (903).
        assertEquals(listOf(901L, 903L), shelf.mComicsList.map { it.id })
        shadowOf(shelf).clickMenuItem(R.id.action_sort)
        // The index of the choice is stored unchanged: item 2 gives bookshelf_sort_by 2.
        alert().listView.performItemClick(null, 2, 2)
        // By purchase date: 903 was bought a day ago, 901 a month ago.
        assertEquals(listOf(903L, 901L), shelf.mComicsList.map { it.id })
        assertEquals("購入日順", shelf.supportActionBar!!.subtitle)
        assertEquals(2, shelf.mPrefs.getInt("bookshelf_sort_by", 0))
    }

    @Test
    fun theShelfSearchesTheAuthorsUntilBack() {
        val shelf = bookshelf()
        shadowOf(shelf).clickMenuItem(R.id.action_search)
        val dialog = alert()
        // Item 1 picks the field the search runs on before the text is entered.
        dialog.listView.performItemClick(null, 1, 1)
        dialog.findViewById<AutoCompleteTextView>(R.id.actv)!!.setText("mizuhara")
        confirm()
        assertEquals(listOf(903L), shelf.mComicAdapter.items().map { it.id })
        // Back first ends the search and restores the full list; the shelf does not finish.
        shelf.onBackPressedDispatcher.onBackPressed()
        assertEquals(2, shelf.mComicAdapter.itemCount)
        assertFalse(shelf.isFinishing)
    }

    @Test
    fun aFavouriteIsOnTheFavouritesTabUntilItsSeriesUnfavouritesIt() {
        val shelf = bookshelf()
        shelf.grid(0).tile(901).performLongClick()
        shelf.mActionMode!!.menu.performIdentifierAction(R.id.action_favorite, 0)
        // Favouriting from the shelf's action mode shows up on the favourites tab once its adapter
        // reloads.
        until { shelf.mFavoritesAdapter.itemCount == 1 }
        // One tile a series; from the favourites tab the series shows its favourites, and delete unfavourites.
        shadowOf(shelf).clickMenuItem(R.id.action_view_type)
        // Item 1 switches to the one-tile-a-series view, so seriesTile finds a series tile on the
        // favourites tab.
        alert().listView.performItemClick(null, 1, 1)
        val favourites = shelf.seriesTile(1)
        assertEquals("お気に入り", favourites.supportActionBar!!.subtitle.toString())
        // The server lists the series' volume 902 too; stored, it is not a favourite and stays off this list.
        until { favourites.mDb.getComicsById(902) != null }
        // Storing 902 can set off a late reload of the list. The short sleep plus an idle lets it
        // land, so the count of 1 is checked after that reload and not before it.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, favourites.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        favourites.select(901, R.id.action_delete)
        confirm()
        // Deleting from the favourites view only clears the favourite flag; it neither hides the
        // volume nor removes its row.
        assertFalse(favourites.mDb.getComicsById(901)!!.let { it.isFavorite || it.isHidden })
        // receiveResult hands the series screen's RESULT_REFRESH_REQUIRED back to the shelf as
        // though it had just returned, and that makes the shelf reload its tabs.
        shadowOf(shelf).receiveResult(favourites.intent, BookshelfComicsActivity.RESULT_REFRESH_REQUIRED, Intent())
        until { shelf.mFavoritesAdapter.itemCount == 0 }
        // From the comics tab, the series marks the volume favourite again.
        val series = shelf.seriesTile(0)
        series.select(901, R.id.action_favorite)
        shadowOf(shelf).receiveResult(series.intent, BookshelfComicsActivity.RESULT_REFRESH_REQUIRED, Intent())
        until { shelf.mFavoritesAdapter.itemCount == 1 }
    }

    @Test
    fun aDeletedVolumeLeavesTheShelfWithItsFiles() {
        openVolume()
        until { comicsDir(901).list()?.size ?: 0 >= 4 }
        val shelf = bookshelf()
        shelf.grid(0).tile(901).performLongClick()
        shelf.mActionMode!!.menu.performIdentifierAction(R.id.action_delete, 0)
        confirm()
        until { shelf.mComicAdapter.itemCount == 1 && comicsDir(901).list().isNullOrEmpty() }
        // Deleting from the shelf hides the volume rather than removing its row, so getComicsById
        // still finds it.
        assertTrue(shelf.mDb.getComicsById(901)!!.isHidden)
    }

    @Test
    fun aVolumeDeletedInItsSeriesAndReadAgainIsBackOnTheShelf() {
        // Adding 902 to the signed-in user, bought at the backend's current time, puts three
        // volumes on the shelf.
        Backend.data().users.first { it.mjt != null }.comics[902L] = Backend.data().clock() // both volumes of 901's series
        val shelf = shelfFromHome(3)
        shadowOf(shelf).clickMenuItem(R.id.action_view_type)
        alert().listView.performItemClick(null, 1, 1)
        shelf.seriesTile(0).select(901, R.id.action_delete)
        confirm()
        // The series, opened again, still lists the deleted volume; it is downloaded again to be read.
        val series = shelf.seriesTile(0)
        series.findViewById<RecyclerView>(R.id.recyclerView).tile(901).performClick()
        // Opening a hidden volume asks for confirmation first, because its files are gone and have
        // to be downloaded again.
        assertEquals(series.getString(R.string.bookshelf_read_deleted_confirm), alert().findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm()
        reader(shadowOf(series).nextStartedActivity, 4)
        // Back on the shelf, by volume, it is there again.
        shadowOf(shelf).clickMenuItem(R.id.action_view_type)
        // Item 0 goes back to the view by volume, where each volume has its own tile.
        alert().listView.performItemClick(null, 0, 0)
        until { shelf.mComicsList.map { it.id }.toSet() == setOf(901L, 902L, 903L) }
    }

    @Test
    fun aVolumeReadAgainFromItsSeriesIsBackOnTheShelfOnReturn() {
        Backend.data().users.first { it.mjt != null }.comics[902L] = Backend.data().clock() // both volumes of 901's series
        val controller = Robolectric.buildActivity(BookshelfActivity::class.java).setup()
        val shelf = controller.get()
        until { shelf.mLoaded && shelf.mComicsList?.size == 3 }
        shelf.grid(0).tile(901).performLongClick()
        shelf.mActionMode!!.menu.performIdentifierAction(R.id.action_delete, 0)
        confirm()
        until { shelf.mComicAdapter.itemCount == 2 }
        // The series, from volume 902, still lists the deleted 901; read again, it is back on the shelf on return.
        controller.pause()
        shelf.openSeries(shelf.mComicsList.first { it.id == 902L })
        val series = Robolectric.buildActivity(BookshelfComicsActivity::class.java, shadowOf(shelf).nextStartedActivity).setup().get()
        series.findViewById<RecyclerView>(R.id.recyclerView).tile(901).performClick()
        confirm()
        reader(shadowOf(series).nextStartedActivity, 4)
        // Tile 901 can only be found after resume if the shelf reloads by then. One path that
        // unhides the volume is the reader's onCreate, which does so on a first start whose intent
        // has via_bookshelf set.
        controller.resume()
        shelf.grid(0).tile(901)
    }

    @Test
    fun theInfoSheetDescribesTheSelectedVolume() {
        val shelf = bookshelf()
        shelf.grid(0).tile(901).performLongClick()
        shelf.mActionMode!!.menu.performIdentifierAction(R.id.action_info, 0)
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals("Lighthouse Press", sheet.findViewById<TextView>(R.id.publisher)!!.text.toString())
        assertEquals("Aoi Kisaragi", sheet.findViewById<TextView>(R.id.authors)!!.text.toString())
        sheet.dismiss()
        // Closing the sheet ends the action mode; series() is not started until then.
        until { shelf.mActionMode == null }
        // In the series, the volume not bought says so.
        val series = series(shelf)
        series.select(902, R.id.action_info)
        val seriesSheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals(series.getString(R.string.bookshelf_comics_info_purchased_date_not_purchased),
            seriesSheet.findViewById<TextView>(R.id.purchase_date)!!.text.toString())
        assertEquals("Lighthouse Press", seriesSheet.findViewById<TextView>(R.id.publisher)!!.text.toString())
    }

    @Test
    fun aVolumeBoughtSinceTheLastSyncShowsInTheNewPurchaseStrip() {
        // On the first sync nothing counts as new.
        assertFalse(bookshelf().findViewById<View>(R.id.new_comics).isShown)
        Backend.data().users.first { it.mjt != null }.comics[902L] = Backend.data().clock()
        val shelf = bookshelf(3)
        val strip = shelf.findViewById<RecyclerView>(R.id.new_comics)
        // On the next sync, volume 902 is newer than what was recorded and is the only item in the
        // strip.
        until { strip.isShown && strip.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, strip.adapter!!.itemCount)
        strip.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A tile in the strip opens the reader directly, with the volume's id as comics_id.
        assertEquals(902L, shadowOf(shelf).nextStartedActivity.getLongExtra("comics_id", 0))
    }

    @Test
    fun theReaderJumpsToAChapterAndSharesTheVolume() {
        val viewer = openVolume()
        shadowOf(viewer).clickMenuItem(R.id.action_open_toc)
        until { viewer.supportFragmentManager.findFragmentByTag("toc")?.view != null }
        val toc = (viewer.supportFragmentManager.findFragmentByTag("toc") as ComicsTocBottomSheetDialog)
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)
        until { toc.findViewHolderForAdapterPosition(1) != null }
        // "Storm night" starts on page 3 of 4; right to left, that is pager item 1.
        toc.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Page 3 of 4, right to left, is item 4 − 3 = 1.
        assertEquals(1, viewer.findViewById<ViewPager>(R.id.view_pager).currentItem)

        shadowOf(viewer).clickMenuItem(R.id.action_share)
        until { shadowOf(viewer).peekNextStartedActivity() != null }
        // The share action starts a chooser, and the send intent travels in the chooser's
        // EXTRA_INTENT.
        val send = shadowOf(viewer).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Harbor Lights 1 ") && text.endsWith("/comics/901/"))
    }

    @Test
    fun aTableOfContentsOpenedTwiceClosesWhenTheReaderIsRecreated() {
        val controller = openVolumeController()
        // Tapped twice before the chapters arrive: the reader's onPause dismisses only the second sheet.
        repeat(2) { shadowOf(controller.get()).clickMenuItem(R.id.action_open_toc) }
        until { controller.get().supportFragmentManager.fragments.count { it is ComicsTocBottomSheetDialog } == 2 }
        // On recreate, savedInstanceState is set and the restored fragment already matches the
        // orientation, so onCreate does not call showPages again. The idle lets the restored
        // sheets settle before the checks.
        val viewer = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(viewer.isFinishing)
        assertEquals(null, viewer.supportFragmentManager.findFragmentByTag("toc"))
    }

    @Test
    fun theEndPageOpensTheNextVolumesSampleStraightFromTheShelfWhichThenSortsByRecent() {
        val shelf = shelfFromHome()
        shelf.grid(0).tile(901).performClick()
        val viewer = reader(shadowOf(shelf).nextStartedActivity, 4)
        val pager = viewer.findViewById<ViewPager>(R.id.view_pager)
        // Three next-page broadcasts go through items 2, 1 and 0; item 0 is the last page, and
        // turning past it opens the end-page dialog.
        for (item in 2 downTo 0) {
            viewer.nextPage()
            until { pager.currentItem == item }
        }
        val web = alert().findViewById<FrameLayout>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as WebView
        // The page is fetched again from the URL the WebView last loaded, and the internal link is
        // taken from its HTML.
        val page = URL(shadowOf(web).lastLoadedUrl).readText()
        val read = Regex("$INTERNAL://store/open_comic_viewer\\?comic_id=\\d+").find(page)!!.value
        // Calling the WebView client by hand stands for a tap on the link.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, read)
        // Volume 2 was never stored (no series screen was opened) and is not bought: the reader gets it and shows its
        // one sample page.
        val next = shadowOf(viewer).nextStartedActivity
        assertEquals(902L, next.getLongExtra("comics_id", 0))
        // Since 902 is not stored, the reader fetches it on the io scheduler and shows the pages
        // once the Single succeeds or fails.
        val sample = reader(next, 1)
        assertTrue(sample.pages().mBaseUrl.endsWith("/comics/902/sample"))
        // A shelf built afterwards reads back sort 1.
        assertEquals(1, bookshelf().mSortBy)
    }

    @Test
    @Config(qualifiers = "land")
    fun inLandscapeTheReaderShowsTwoPagesASpread() {
        // In landscape the pager shows spreads, so 4 pages give 2 items.
        val viewer = openVolume(pages = 2)
        assertTrue(viewer.pages() is LandscapeComicsViewerFragment)
        val pager = viewer.findViewById<ViewPager>(R.id.view_pager)
        until { (0 until pager.childCount).all { (pager.getChildAt(it) as ImageView).drawable != null } }
        // All four page images are downloaded, even though the pager holds only two spreads.
        assertEquals(4, comicsDir(901).list()!!.count { it.endsWith(".png") })
    }

    @Test
    fun aVolumeTurnedToLandscapeShowsItsSpreads() {
        val controller = openVolumeController()
        // Recreating under the new qualifier restores the portrait fragment. Since its type no
        // longer matches isLandscape(), onCreate calls showPages and replaces it with the
        // landscape one.
        RuntimeEnvironment.setQualifiers("+land")
        val viewer = controller.recreate().get()
        assertTrue(viewer.pages() is LandscapeComicsViewerFragment)
        until { viewer.findViewById<ViewPager>(R.id.view_pager)?.adapter?.count == 2 }
    }

    @Test
    fun theCleanerSortsByTitleAndOffersDeleteOnceAVolumeIsChecked() {
        Backend.data().comic(903).unreadable = null
        openVolume(903, 3)
        until { comicsDir(903).list()?.size ?: 0 >= 3 }
        val cleaner = cleaner()
        val list = cleaner.findViewById<RecyclerView>(R.id.recyclerView)
        // A progress dialog is shown while sizes are measured; the list is checked once it has
        // closed and both rows are bound.
        until { !ShadowDialog.getLatestDialog().isShowing && list.findViewHolderForAdapterPosition(1) != null }
        // By size the read volume comes first, by title Harbor Lights does.
        assertEquals(903L, cleaner.adapter!!.getItemId(0))
        shadowOf(cleaner).clickMenuItem(R.id.action_sort_by_title)
        assertEquals(listOf(901L, 903L), (0..1).map { cleaner.adapter!!.getItemId(it) })
        val menu = cleaner.findViewById<Toolbar>(R.id.toolbar).menu
        // Delete stays disabled until at least one volume's switch is on.
        assertFalse(menu.findItem(R.id.action_delete).isEnabled)
        list.tile(903).findViewById<SwitchCompat>(R.id.item).performClick()
        until { menu.findItem(R.id.action_delete).isEnabled }
    }
}
