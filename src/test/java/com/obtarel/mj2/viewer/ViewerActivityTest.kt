package com.obtarel.mj2.viewer

import com.obtarel.mj.startFirebase
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.obtarel.mj2.util.NotificationJob
import dagger.hilt.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.Backend

/**
 * Reading the stand-in's episode 101 (Harbor Lights #1, free, three pages): its pages come from storage
 * XOR-masked, are shown decoded (the series colour with the page number in white), and a tap on the left
 * edge turns to the next page (right-to-left), which is kept as the last page read.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewerActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db get() = EntryPoints.get(context, NotificationJob.NotificationJobEntryPoint::class.java).mjDb()

    @Test
    fun theEpisodesDecodedPagesShowAndATapTurnsToTheNext() {
        Backend.load(null)
        startFirebase(context)
        ActivityScenario.launch<ViewerActivity>(ViewerActivity.generateIntent(context, 101)).use { scenario ->
            var viewModel: ViewerViewModel? = null
            scenario.onActivity { viewModel = it.viewModel }
            until { viewModel!!.state.value.viewState.ordinal > ViewerViewState.ViewState.Loading.ordinal }
            assertEquals(ViewerViewState.ViewState.Success, viewModel!!.state.value.viewState)
            assertEquals(3, viewModel!!.state.value.viewContent!!.pages.size)
            compose.mainClock.advanceTimeBy(2_000) // the overlay hides

            // Page 1 shows in the series colour, its top segment dark (a "1" has none).
            until { scenario.screen().pixel(20, 170) == HARBOR_BLUE }
            assertEquals(HARBOR_BLUE, scenario.screen().pixel(120, 96))

            compose.onRoot().performTouchInput { click(Offset(5f, centerY)) }
            compose.mainClock.advanceTimeBy(1_000)
            until { db.getLastPage(101) == 1 }
            // Page 2: its "2" has the top segment.
            until { scenario.screen().pixel(120, 96) == WHITE }
            assertEquals(HARBOR_BLUE, scenario.screen().pixel(20, 170))
        }
    }

    /** Runs the main looper (where the view model's work resumes) until the condition holds. */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The screen as drawn now. */
    private fun ActivityScenario<ViewerActivity>.screen(): Bitmap {
        compose.waitForIdle()
        lateinit var bitmap: Bitmap
        onActivity {
            val root = it.window.decorView
            bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
        }
        return bitmap
    }

    /** The colour at (x, y) of a 240 x 340 stand-in page drawn to fit this bitmap, centred. */
    private fun Bitmap.pixel(x: Int, y: Int): Int {
        val scale = minOf(width / 240f, height / 340f)
        val left = (width - 240 * scale) / 2
        val top = (height - 340 * scale) / 2
        return getPixel((left + (x + 0.5f) * scale).toInt(), (top + (y + 0.5f) * scale).toInt())
    }

    private val HARBOR_BLUE = 0xff2f6db5.toInt()
    private val WHITE = 0xffffffff.toInt()
}
