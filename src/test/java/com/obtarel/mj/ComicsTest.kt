package com.obtarel.mj

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.obtarel.mj.db.MjDb
import com.obtarel.mj.fragments.PortraitComicsViewerFragment
import com.obtarel.mj2.store.WebStoreActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    @Before
    fun signIn() {
        Backend.load(null)
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<App>())
            .edit().putString("mjt", "reader-session-1001").commit()
    }

    /** Runs the main looper until the condition holds (downloads and database reads post to it). */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun bookshelf(): BookshelfActivity {
        val activity = Robolectric.buildActivity(BookshelfActivity::class.java).setup().get()
        until { activity.mLoaded && activity.mComicsList?.size == 2 }
        return activity
    }

    /** Opens volume 901 from its tile on the shelf; the reader has its page list. */
    private fun openVolume(): ComicsViewerActivity {
        val shelf = bookshelf()
        val grid = shelf.findViewById<RecyclerView>(R.id.recycler_view)
        until { grid.findViewHolderForItemId(901) != null }
        grid.findViewHolderForItemId(901)!!.itemView.performClick()
        val intent = shadowOf(shelf).nextStartedActivity
        assertEquals(ComicsViewerActivity::class.java.name, intent.component!!.className)
        val viewer = Robolectric.buildActivity(ComicsViewerActivity::class.java, intent).setup().get()
        until { viewer.findViewById<ViewPager>(R.id.view_pager).adapter?.count == 4 }
        return viewer
    }

    private fun ComicsViewerActivity.pages() = supportFragmentManager.findFragmentByTag("comics_viewer") as PortraitComicsViewerFragment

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
    fun aSeriesListsItsVolumesAndSendsAnUnboughtOneToTheStore() {
        val shelf = bookshelf()
        shelf.openSeries(shelf.mComicsList.first { it.id == 901L })
        val intent = shadowOf(shelf).nextStartedActivity
        assertEquals(BookshelfComicsActivity::class.java.name, intent.component!!.className)
        val series = Robolectric.buildActivity(BookshelfComicsActivity::class.java, intent).setup().get()
        val grid = series.findViewById<RecyclerView>(R.id.recyclerView)
        // The shelf held the bought volume 1; the server adds the series' volume 2, not bought.
        until { grid.adapter!!.itemCount == 2 && grid.findViewHolderForItemId(902) != null }
        assertTrue(series.mDb.getComicsById(901)!!.isPurchased)
        assertFalse(series.mDb.getComicsById(902)!!.isPurchased)
        grid.findViewHolderForItemId(902)!!.itemView.performClick()
        val store = shadowOf(series).nextStartedActivity
        assertEquals(WebStoreActivity::class.java.name, store.component!!.className)
        assertTrue(store.getStringExtra("url")!!.endsWith("comic/902/"))
    }

    @Test
    fun aVolumeOpensInTheReaderAndPages() {
        val viewer = openVolume()
        val pager = viewer.findViewById<ViewPager>(R.id.view_pager)
        // Right to left: the first page is the last pager item.
        assertEquals(3, pager.currentItem)
        LocalBroadcastManager.getInstance(viewer).sendBroadcast(Intent("com.obtarel.mj.action_open_next_page"))
        until { pager.currentItem == 2 }
        val db: MjDb = viewer.mDb
        assertEquals(2, db.getComicsLastPage(901))
        // The pages are downloaded into the volume's folder.
        until { comicsDir(901).list()?.any { it.endsWith("p02.png") } == true }
    }

    @Test
    fun aBookmarkIsKept() {
        val viewer = openVolume()
        viewer.pages().toggleOverlay()
        viewer.findViewById<View>(R.id.comics_bookmark_btn).performClick()
        assertEquals(listOf(1), viewer.mDb.getComicsBookmarks(901).map { it.page })
        // Opened again, the reader marks the page as bookmarked.
        val again = Robolectric.buildActivity(ComicsViewerActivity::class.java, viewer.intent).setup().get()
        until { again.findViewById<ViewPager>(R.id.view_pager).adapter?.count == 4 }
        again.pages().toggleOverlay()
        assertTrue(again.findViewById<View>(R.id.comics_bookmark_btn).isSelected)
    }

    @Test
    fun theCleanerFreesAVolumesFiles() {
        openVolume()
        until { comicsDir(901).list()?.size ?: 0 >= 4 }
        val cleaner = Robolectric.buildActivity(ComicsCleanerActivity::class.java).setup().get()
        val list = cleaner.findViewById<RecyclerView>(R.id.recyclerView)
        until { cleaner.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null }
        // Sorted by size, the read volume comes first.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<SwitchCompat>(R.id.item).performClick()
        shadowOf(cleaner).clickMenuItem(R.id.action_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { comicsDir(901).list().isNullOrEmpty() }
    }
}
