/*
 * Opens ViewerActivity on episodes served by the Backend and checks what the reader sees and does:
 * taps, swipes, zoom, spreads, menus, volume keys, link pages, the end page, history,
 * notifications, screenshots and the end-of-episode ad. Each test opens the viewer through open(),
 * which waits for loading to end. It then drives the Compose tree and checks pixels drawn off the
 * decor view, the database's last-read page, the view model's state, or the intents the activity
 * starts. Robolectric's main looper only runs when it is told to, so every wait goes through
 * untilNotNull, which idles the looper between polls for up to 20 s.
 */
package com.obtarel.mj2.viewer

import com.obtarel.mj.startFirebase
import com.obtarel.mj.startNativeGraphics
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.applovin.mediation.ads.MaxAdView
import com.obtarel.mj2.account.AccountActivity
import com.obtarel.mj2.episodelist.EpisodeListActivity
import com.obtarel.mj2.home.HomeActivity
import com.obtarel.mj2.indies.IndiesActivity
import com.obtarel.mj2.store.WebStoreActivity
import com.obtarel.mj2.util.NotificationJob
import dagger.hilt.EntryPoints
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend
import stubs.backend.Data

/**
 * Reading the stand-in's episodes: 101 (Harbor Lights #1, free, three pages; 102 after it is sold) and 301 (Night
 * Bus 7 #1, two pages, then link pages). Pages come from storage XOR-masked and are shown decoded (the series colour
 * with the page number in white, seven-segment); pages read right to left, so the next page is on the left. Paper Crane
 * Club (201, two pages) has the end-of-episode ad on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewerActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Runs once for the class, before any viewer is created.
            Backend.start()
        }
    }

    /**
     * Compose doesn't launch anything itself here; it attaches to the activities that
     * ActivityScenario launches, so the tests can find nodes and advance its clock.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The same database the app uses, reached through NotificationJob's Hilt entry point; it is a
     * getter, so it is looked up again on every use.
     */
    private val db get() = EntryPoints.get(context, NotificationJob.NotificationJobEntryPoint::class.java).mjDb()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(context)

    @Before
    fun setUp() {
        Backend.load(null)
        startFirebase(context)
        startNativeGraphics()
    }

    @Test
    fun theEpisodesDecodedPagesShowAndATapTurnsToTheNext() {
        open(101).use { scenario ->
            assertEquals(3, scenario.state().viewContent!!.pages.size)
            compose.mainClock.advanceTimeBy(2_000) // the overlay hides

            // Page 1 shows in the series colour, its top segment dark (a "1" has none).
            until { scenario.screen().pixel(20, 170) == HARBOR_BLUE }
            assertEquals(HARBOR_BLUE, scenario.screen().pixel(120, 96))

            // Pages read right to left, so a tap on the left edge goes to the next page.
            tap(leftEdge = true)
            // getLastPage counts from zero, so 1 here is the second page.
            until { db.getLastPage(101) == 1 }
            // Page 2: its "2" has the top segment.
            until { scenario.screen().pixel(120, 96) == WHITE }
            assertEquals(HARBOR_BLUE, scenario.screen().pixel(20, 170))
        }
    }

    @Test
    fun aDoubleTapZoomsThePageIn() {
        open(101).use { scenario ->
            compose.mainClock.advanceTimeBy(2_000) // the overlay hides
            until { scenario.screen().pixel(225, 230) == HARBOR_BLUE }
            // The double tap goes to the centre of the root, so the zoom is centred on the middle
            // of the page.
            compose.onRoot().performTouchInput { doubleClick(center) }
            // This moves the Compose clock on far enough for the zoom animation to end before the
            // pixel is read.
            compose.mainClock.advanceTimeBy(1_000)
            // Zoomed in 3x about the centre, the "1"'s lower right segment (x 147 to 160) comes under this point.
            assertEquals(WHITE, scenario.screen().pixel(225, 230))
        }
    }

    @Test
    fun aWideScreenShowsTwoPageSpreads() {
        // +land adds landscape to the current qualifiers, so the screen is wide enough for
        // two-page spreads.
        RuntimeEnvironment.setQualifiers("+land")
        open(101).use { scenario ->
            // The episode starts on the left: page 1 on the left of the first spread, a blank page on its right.
            until { scenario.screen().pixel(20, 170, SPREAD).isBlue() }
            // x 260 is 20 px into the right half of the 480-wide spread, where the blank page is
            // white.
            assertEquals(WHITE, scenario.screen().pixel(260, 170, SPREAD))

            tap(leftEdge = true)
            // Then page 3 on the left (its "3" has the lower right segment) and page 2 on the right (a "2" has not).
            until { scenario.screen().pixel(153, 210, SPREAD) == WHITE }
            // 240 + 153 is the same point on the right-hand page: still blue, because a "2" has no
            // lower right segment.
            assertTrue(scenario.screen().pixel(240 + 153, 210, SPREAD).isBlue())
            // The spread shows pages 2 and 3, yet the page saved is 1, the second page's index.
            assertEquals(1, db.getLastPage(101))
        }
    }

    @Test
    fun theOverlayMenuSwitchesTheSeriesToVerticalScrolling() {
        open(101).use { scenario ->
            compose.mainClock.advanceTimeBy(2_000) // the toolbar hides; a tap shows it again
            tap()
            // Clicks the last node with the Button role, then the vertical-reading item in what it
            // opens.
            compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).onLast().performClick()
            compose.onNodeWithText("縦読みに変更").performClick()
            until { scenario.state().viewContent!!.viewerSettings.viewerMode == VERTICAL }
            compose.waitForIdle()
            // Vertical mode fixes the activity to portrait.
            scenario.onActivity { assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, it.requestedOrientation) }
        }
        // A fresh viewer on the same episode starts in vertical mode, so the setting was saved for
        // the series and not only held in memory.
        open(101).use { assertEquals(VERTICAL, it.state().viewContent!!.viewerSettings.viewerMode) }
    }

    @Test
    fun volumeKeysTurnPagesAndWithoutTapToFlipAnEdgeTapShowsTheToolbar() {
        // Volume key page turns are switched on and page_flip is set to "1"; commit() writes both
        // before the viewer reads them.
        prefs.edit().putBoolean("use_volume_key_page_turn", true).putString("page_flip", "1").commit()
        open(101).use { scenario ->
            compose.mainClock.advanceTimeBy(2_000) // the overlay hides
            // Only a key-down event is sent; it turns one page, which the next wait checks through
            // the saved page.
            scenario.onActivity { it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)) }
            compose.mainClock.advanceTimeBy(1_000)
            until { db.getLastPage(101) == 1 }

            // The series title is only in the toolbar, so its absence means the toolbar is hidden.
            compose.onNodeWithText("Harbor Lights").assertDoesNotExist()
            tap(leftEdge = true)
            compose.onNodeWithText("Harbor Lights").assertExists()
            // The edge tap showed the toolbar but turned no page: the saved page is still 1.
            assertEquals(1, db.getLastPage(101))
        }
    }

    @Test
    fun theToolbarHidesForFullScreenComesBackOnATapAndItsSliderTurnsPages() {
        open(101).use { scenario ->
            compose.mainClock.advanceTimeBy(2_000)
            compose.onNodeWithText("第1話").assertDoesNotExist()
            // Full screen also hides the system bars; systemBarsVisible reads the status bar
            // insets.
            assertFalse(scenario.systemBarsVisible())

            tap()
            compose.onNodeWithText("第1話").assertExists()
            assertTrue(scenario.systemBarsVisible())
            // Calls the slider's SetProgress action with 2, which moves to the page with index 2,
            // the third page.
            compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
                .performSemanticsAction(SemanticsActions.SetProgress) { it(2f) }
            // Page 3: a "3" has the top and the lower right segments.
            until { scenario.screen().pixel(120, 96) == WHITE && scenario.screen().pixel(153, 210) == WHITE }
            assertEquals(2, db.getLastPage(101))
        }
    }

    @Test
    fun linkPagesAfterTheLastPageOpenWhatTheyLinkTo() {
        open(301).use { scenario ->
            fun follow(page: Int, label: String): Intent {
                swipeTo(301, page)
                compose.onNodeWithText(label).performClick()
                return scenario.started()!!
            }
            // Episode 301 has two pages (indices 0 and 1), so its link pages start at index 2.
            swipeTo(301, 1)
            assertEquals("/manga/1/", follow(2, "web: Harbor Lights").data!!.path)
            assertEquals(AccountActivity::class.java.name, follow(3, "coin").component!!.className)
            follow(4, "indies: Sketchbook Days").let {
                assertEquals(IndiesActivity::class.java.name, it.component!!.className)
                assertEquals(501L, it.getLongExtra("manga_id", 0))
            }
            follow(5, "store: Paper Crane Club").let {
                assertEquals(WebStoreActivity::class.java.name, it.component!!.className)
                assertEquals(2L, it.getLongExtra("manga_id", 0))
            }
            assertEquals(201L, follow(6, "episode: Paper Crane Club").getLongExtra("key_episode_id", 0))
            // Following the link to another episode also finishes the viewer.
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
    }

    @Test
    fun theEndPageKeepsAFavouriteSharesAndHandsTheNextEpisodeBackToTheList() {
        // Signs in as the first user with a token, and gives them a coin rental of 102 that ends
        // an hour later by the Backend's clock, so the next episode can be opened.
        val reader = Backend.data().users.first { it.mjt != null }
        prefs.edit().putString("mjt", reader.mjt).commit()
        reader.rentals[102] = Data.Rental().apply { type = "coin"; token = "token-102"; expires = Backend.data().clock() + 3600 }
        RuntimeEnvironment.setQualifiers("w411dp-h914dp") // a phone's screen: the end page's cover fills its width
        open(101).use { viewer ->
            (1..3).forEach { swipeTo(101, it) }
            // Thread.sleep waits in real time; the Compose clock is not moved on here.
            Thread.sleep(600) // the favourite button takes taps once it has shown for 600 ms
            compose.onNodeWithText("お気に入り").performClick()
            // The view model's end-page state turns to favourite, then the toast and the database
            // are checked.
            until { viewer.state().viewContent!!.endPage.isFavorite }
            compose.waitForIdle()
            assertEquals("お気に入りに追加しました", ShadowToast.getTextOfLatestToast())
            assertTrue(db.isFavoriteManga(1))

            compose.onNodeWithText("シェア").performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the share waits 2 s
            val share = untilNotNull { viewer.started() }
            assertEquals(Intent.ACTION_SEND, share.action)
            // The shared text ends in this episode's path on the web.
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/manga/1/episode/101/"))
        }
        // Opened again from the series page, the episode resumes on its end page, whose next button hands 102 back.
        ActivityScenario.launch<EpisodeListActivity>(EpisodeListActivity.generateIntent(context, 1, null)).use { list ->
            compose.waitUntil(20_000) { compose.onAllNodes(hasText("第1話")).fetchSemanticsNodes().isNotEmpty() }
            // Of the nodes showing the first-episode label, this picks the clickable one that does
            // not also carry the 続きを読む text.
            compose.onNode(hasText("第1話") and hasClickAction() and !hasText("続きを読む")).performScrollTo().performClick()
            val request = untilNotNull { list.started() }
            // Launched for a result, so the viewer's result code and data can be given back to the
            // list through receiveResult, as the system would.
            ActivityScenario.launchActivityForResult<ViewerActivity>(request).use { viewer ->
                compose.waitUntil(20_000) { compose.onAllNodes(hasText("次の話を読む")).fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithText("次の話を読む").performClick()
                list.onActivity { shadowOf(it).receiveResult(request, viewer.result.resultCode, viewer.result.resultData) }
            }
            // Given the viewer's result, the list opens episode 102 next.
            assertEquals(102L, untilNotNull { list.started() }.getLongExtra("key_episode_id", 0))
        }
    }

    @Test
    fun theHistoryReachesTheServerAndLeavingLeavesANotificationBackToTheEpisode() {
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        open(101).use { scenario ->
            until { Backend.data().users.any { 101L in it.read } }
            // Leaving once the load has ended, which publishes the shortcut and clears an earlier notification.
            until { context.getSystemService(ShortcutManager::class.java).dynamicShortcuts.isNotEmpty() }
            // Moving back to CREATED stops the activity, and that posts the notification checked
            // below.
            scenario.moveToState(Lifecycle.State.CREATED)
            val notification = untilNotNull { notifications.allNotifications.firstOrNull() }
            assertEquals("Harbor Lights", notification.extras.getString(Notification.EXTRA_TITLE))
            // Intent has no value equality, so both intents are compared as URIs made by toUri(0).
            assertEquals(
                HomeActivity.generateIntent(context, 1, 101).toUri(0),
                shadowOf(notification.contentIntent).savedIntent.toUri(0),
            )
            // Coming back to the screen takes the notification away again.
            scenario.moveToState(Lifecycle.State.RESUMED)
            until { notifications.allNotifications.isEmpty() }
        }
    }

    @Test
    fun screenshotsAreBlockedUnlessTheDebugSettingAllowsThem() {
        fun secure(scenario: ActivityScenario<ViewerActivity>): Boolean {
            var flags = 0
            scenario.onActivity { flags = it.window.attributes.flags }
            // and binds more loosely than !=, so this reads flags and (FLAG_SECURE != 0). Since
            // FLAG_SECURE is non-zero, that is flags and 1, the lowest bit of the flags.
            return flags and WindowManager.LayoutParams.FLAG_SECURE != 0
        }
        open(101).use { scenario ->
            assertTrue(secure(scenario))
            // As the settings screen's debug switch does: it stores the preference, then refreshes the settings.
            prefs.edit().putBoolean("key_allow_viewer_screenshots", true).commit()
            // Runs the refresh on the activity's own repository, blocking until it returns.
            scenario.onActivity { runBlocking { it.debugSettingsRepository.refresh() } }
        }
        // A viewer opened after the refresh, with the same check.
        open(101).use { assertFalse(secure(it)) }
    }

    @Test
    fun aSeriesWithTheEndAdShowsTheAdPageAfterTheEpisodesLastPage() {
        // Gets the intent that the list of series 2 builds for its first episode, then closes the
        // list and opens the viewer with that intent.
        val request = ActivityScenario.launch<EpisodeListActivity>(EpisodeListActivity.generateIntent(context, 2, null)).use { list ->
            compose.waitUntil(20_000) { compose.onAllNodes(hasText("第1話")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("第1話") and hasClickAction() and !hasText("続きを読む")).performScrollTo().performClick()
            untilNotNull { list.started() }
        }
        ActivityScenario.launch<ViewerActivity>(request).use { viewer ->
            until { viewer.state().viewState == ViewerViewState.ViewState.Success }
            (1..2).forEach { swipeTo(201, it) }
            // After the last page (index 1): the MREC on the ad page, on screen.
            val screen = Rect()
            viewer.onActivity { it.window.decorView.getGlobalVisibleRect(screen) }
            // The ad's visible rect has to lie within the decor view's visible rect, that is, on
            // screen.
            assertTrue(screen.contains(untilNotNull { viewer.shownAd() }))
        }
    }

    /** Where an ad view shows on the screen, if one does. */
    private fun ActivityScenario<ViewerActivity>.shownAd(): Rect? {
        // Walks the whole view tree for MaxAdView instances. An ad view counts only if it is
        // shown, has at least one child and some part of it is visible; getGlobalVisibleRect fills
        // the new Rect and returns whether anything is visible.
        compose.waitForIdle()
        fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
        var shown: Rect? = null
        onActivity { a ->
            shown = a.window.decorView.all().filterIsInstance<MaxAdView>()
                .firstNotNullOfOrNull { ad -> Rect().takeIf { ad.isShown && ad.childCount > 0 && ad.getGlobalVisibleRect(it) } }
        }
        return shown
    }

    /** Opens the episode in the viewer and waits until it is shown. */
    private fun open(episodeId: Long): ActivityScenario<ViewerActivity> =
        ActivityScenario.launch<ViewerActivity>(ViewerActivity.generateIntent(context, episodeId)).also {
            until { it.state().viewState.ordinal > ViewerViewState.ViewState.Loading.ordinal }
            assertEquals(ViewerViewState.ViewState.Success, it.state().viewState)
        }

    private fun ActivityScenario<ViewerActivity>.state(): ViewerViewState {
        // onActivity runs its block on the main thread before it returns, so the lateinit is
        // always set when it is read.
        lateinit var state: ViewerViewState
        onActivity { state = it.viewModel.state.value }
        return state
    }

    /** Taps the page (a single tap counts once the time for a double tap has passed). */
    private fun tap(leftEdge: Boolean = false) {
        // Waits for a page image first, because taps before it shows don't count.
        untilThePageShows()
        // A left-edge tap lands 5 px from the left at half the height; otherwise it lands in the
        // middle.
        compose.onRoot().performTouchInput { click(if (leftEdge) Offset(5f, centerY) else center) }
        // Moves the Compose clock 1 s on, past the time in which a second tap would make a double
        // tap, so this tap is taken as a single one.
        compose.mainClock.advanceTimeBy(1_000)
    }

    /** Swipes on to the given page (the next one comes in from the left) and waits until it is kept as read. */
    private fun swipeTo(episodeId: Long, page: Int) {
        // swipeRight drags from left to right, which brings in the page on the left, the next one
        // for right-to-left reading.
        compose.onRoot().performTouchInput { swipeRight() }
        compose.mainClock.advanceTimeBy(1_000)
        // The page given is the zero-based index that the database saves as the last page.
        until { db.getLastPage(episodeId) == page }
    }

    /** Waits until the page on screen shows its image, which is what takes a tap. */
    private fun untilThePageShows() = until {
        // Finds the horizontally scrolling pager in the unmerged tree and checks whether any of
        // its children has the Image role.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange), useUnmergedTree = true)
            .fetchSemanticsNode().children.any { it.config.getOrNull(SemanticsProperties.Role) == Role.Image }
    }

    /** The activity the screen started last, if any. */
    private fun <A : Activity> ActivityScenario<A>.started(): Intent? {
        compose.waitForIdle()
        var intent: Intent? = null
        // Robolectric's nextStartedActivity removes the intent it returns, so the next call sees
        // only later starts; it gives null when there are none.
        onActivity { intent = shadowOf(it).nextStartedActivity }
        return intent
    }

    private fun ActivityScenario<ViewerActivity>.systemBarsVisible(): Boolean {
        compose.waitForIdle()
        var visible = false
        onActivity {
            // getRootWindowInsets is expected to be non-null here; the !! fails the test if it
            // isn't.
            visible = ViewCompat.getRootWindowInsets(it.window.decorView)!!.isVisible(WindowInsetsCompat.Type.statusBars())
        }
        return visible
    }

    /** Runs the main looper (where the view model's work resumes) until the condition holds. */
    private fun until(condition: () -> Boolean) {
        // takeIf turns false into null, so untilNotNull keeps polling until the condition gives
        // true.
        untilNotNull { condition().takeIf { it } }
    }

    private fun <T> untilNotNull(value: () -> T?): T {
        // Gives up after 20 s of wall-clock time and fails with "timed out" through check().
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            // Sleeps 20 ms, letting background work go on, then runs everything queued on the main
            // looper before the next poll.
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
            // The bitmap is the decor view's size in ARGB_8888, and the view draws itself into it
            // at once rather than through a frame.
            bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
        }
        return bitmap
    }

    /** The colour at (x, y) of a stand-in page (240 x 340) or spread drawn to fit this bitmap, centred. */
    private fun Bitmap.pixel(x: Int, y: Int, imageWidth: Int = 240): Int {
        // Fits the image into the bitmap, keeps its shape and centres it. For a 480 × 800 bitmap
        // and a 240-wide page, scale = min(2, 2.35) = 2, left = 0 and top = (800 − 680) / 2 = 60,
        // so page point (20, 170) reads pixel (41, 401). Adding 0.5 samples the middle of the
        // scaled pixel.
        val scale = minOf(width / imageWidth.toFloat(), height / 340f)
        val left = (width - imageWidth * scale) / 2
        val top = (height - 340 * scale) / 2
        return getPixel((left + (x + 0.5f) * scale).toInt(), (top + (y + 0.5f) * scale).toInt())
    }

    /** Spreads are drawn in 16-bit colour, so the series blue is only near its own value. */
    private fun Int.isBlue() = android.graphics.Color.blue(this) - android.graphics.Color.red(this) > 100

    private val HARBOR_BLUE = 0xff2f6db5.toInt()
    private val WHITE = 0xffffffff.toInt()
    /**
     * The width of a spread: two 240-wide pages side by side.
     */
    private val SPREAD = 480
    private val VERTICAL = ViewerViewState.ViewContent.ViewerSettings.ViewerMode.Vertical
}
