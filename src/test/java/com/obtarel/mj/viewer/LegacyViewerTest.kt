/*
 * Drives ViewerActivity under Robolectric with native graphics, launched through
 * LegacyViewerResultContract the way a caller launches it, against the Backend data. Each test
 * loads Backend data, starts Firebase and native graphics, and only then launches the activity.
 * The tests poll with until, which idles the main looper between checks. tap sends a left-edge
 * single tap and then moves the looper clock on, so the viewer acts on it. The first test follows
 * paging through the layout manager's first visible position and checks pixels of decoded bitmaps.
 * The second counts toasts to prove the viewer reports once and stops.
 */
package com.obtarel.mj.viewer

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.obtarel.mj.App
import com.obtarel.mj.R
import com.obtarel.mj.startFirebase
import com.obtarel.mj.startNativeGraphics
import com.obtarel.mj.viewer.adapter.ImageViewHolder
import com.obtarel.mj2.viewer.LegacyViewerResultContract
import com.obtarel.mj2.viewer.ViewerResult
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend

/**
 * The older viewer started as its caller does, through LegacyViewerResultContract, on the stand-in's episode 101
 * (Harbor Lights #1, free, three pages): the pages are fetched, XOR-decoded and shown, a tap on the left edge turns
 * to the next page, and the end page's "next" button returns the next episode (102) to the caller.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LegacyViewerTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun readsTheEpisodePageByPageAndReturnsTheNextOne() {
        Backend.load(null)
        startFirebase(app)
        startNativeGraphics()
        val contract = LegacyViewerResultContract()
        // use closes the scenario at the end of the block, even when an assertion fails.
        ActivityScenario.launchActivityForResult<ViewerActivity>(contract.createIntent(app, 101)).use { scenario ->
            lateinit var viewer: ViewerActivity
            // onActivity runs on the main thread before returning, so viewer is set when the next
            // line reads it.
            scenario.onActivity { viewer = it }
            val recycler = viewer.binding.recyclerView
            // A lambda, so layoutManager is read fresh on every check rather than captured before
            // it exists.
            val manager = { recycler.layoutManager as LinearLayoutManager }
            // Waits for the adapter to be attached and for page 1 to be on screen before the item
            // count is read.
            until { recycler.adapter != null && manager().findFirstVisibleItemPosition() == 0 }
            // Three pages and the end page (no endrolls, no end ad).
            assertEquals(3 + 1, recycler.adapter!!.itemCount)
            // Page 1 decoded: the series colour, its top segment dark (a "1" has none).
            val page = { p: Int -> (recycler.findViewHolderForAdapterPosition(p) as ImageViewHolder).image }
            until { page(0).drawable is BitmapDrawable }
            val first = (page(0).drawable as BitmapDrawable).bitmap
            // The same pixels are checked on page 2 below; only (120, 96), in the top segment,
            // differs between a "1" and a "2".
            assertEquals(HARBOR_BLUE, first.getPixel(20, 170))
            assertEquals(HARBOR_BLUE, first.getPixel(120, 96))

            // A tap on the left edge turns to page 2, whose "2" has the top segment.
            tap(page(0))
            // Both conditions are needed: the position moves before page 2's bitmap is decoded and
            // set.
            until { manager().findFirstVisibleItemPosition() == 1 && page(1).drawable is BitmapDrawable }
            assertEquals(WHITE, (page(1).drawable as BitmapDrawable).bitmap.getPixel(120, 96))

            // Paging on to the end page, its next button returns episode 102.
            tap(page(1))
            until { manager().findFirstVisibleItemPosition() == 2 }
            tap(page(2))
            until { manager().findFirstVisibleItemPosition() == 3 }
            // Position 3 is the end page after the three images; its nextButton ends the viewer
            // with the next-episode result.
            recycler.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.nextButton).performClick()
            until { viewer.isFinishing }
            assertEquals(ViewerActivity.RESULT_OPEN_NEXT, scenario.result.resultCode)
            // The contract turns RESULT_OPEN_NEXT and its data into OpenNext(102), the episode
            // after 101.
            assertEquals(ViewerResult.OpenNext(102), contract.parseResult(scenario.result.resultCode, scenario.result.resultData))
        }
    }

    /**
     * Episode 103 is for sale and not rented: its list answers 403 and the token request fails, so the viewer
     * closes with one message (9877) and asks nothing more.
     */
    @Test
    fun closesOnceWhenAnEpisodeForSaleIsNotRented() {
        Backend.load(null)
        startFirebase(app)
        startNativeGraphics()
        ActivityScenario.launchActivityForResult<ViewerActivity>(LegacyViewerResultContract().createIntent(app, 103)).use { scenario ->
            lateinit var viewer: ViewerActivity
            scenario.onActivity { viewer = it }
            // Waits for both the finish and at least one toast, since the two can happen in either
            // order.
            until { viewer.isFinishing && ShadowToast.shownToastCount() > 0 }
            // Time for any further list download and token request to come back.
            repeat(100) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(1, ShadowToast.shownToastCount())
            // The expected text is the resource string formatted with 9877, exactly as the viewer
            // is required to format it.
            assertEquals(app.getString(R.string.err_unable_to_retrieve_data, 9877), ShadowToast.getTextOfLatestToast())
        }
    }

    /** A single tap on the view's left edge; confirmed once the double-tap time has passed. */
    private fun tap(view: View) {
        val t = SystemClock.uptimeMillis()
        // x = 5 px from the left edge and the vertical middle of the view, e.g. y = 400 for an 800
        // px page.
        val (x, y) = 5f to view.height / 2f
        // Both events share the down time t, as the events of one gesture must; the up comes 50 ms
        // later, short enough to count as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Moving the looper clock 500 ms runs the delayed single-tap confirmation, so the page
        // turns without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** Runs the main looper (where downloads and decoding resume) until the condition holds. */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        // The condition is checked before the looper is idled, so a condition that already holds
        // returns at once; the deadline is 20 s.
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The hex literals are above Int.MAX_VALUE and so are Longs; toInt() keeps the ARGB bits,
     * which gives the negative Int that getPixel returns.
     */
    private val HARBOR_BLUE = 0xff2f6db5.toInt()
    private val WHITE = 0xffffffff.toInt()
}
