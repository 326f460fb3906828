/*
 * Opens the series page of manga 1 and taps the row of episode 102 until a RentalDialog appears
 * among the fragments' child fragments. The test then taps a rental option and checks either the
 * viewer intent for episode 102 together with the rental that Backend recorded, or the refusal
 * shown as a toast or dialog message. Backend data set before openRental decides which options are
 * offered: with zero free and movie tickets only coins remain. The signed-in state is the mjt
 * preference, cleared before each test.
 */
package com.obtarel.mj2.rental

import com.obtarel.mj.startFirebase
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.obtarel.mj2.episodelist.EpisodeListActivity
import com.obtarel.mj2.viewer.ViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend

/**
 * Renting episode 102 of the backend stand-in's manga 1 (free ticket, movie or 30 coins) from its row on the series
 * page, the way a reader does it; each rental opens the episode in the viewer.
 */
@RunWith(RobolectricTestRunner::class)
class RentalDialogTest {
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
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * These are getters, so each access reads Backend.data() as reloaded for the current test.
     */
    private val manga get() = Backend.data().manga(1)
    /**
     * The reader is the first user that has a session token.
     */
    private val reader get() = Backend.data().users.first { it.mjt != null }

    @Before
    fun data() {
        Backend.load(null)
        startFirebase(context)
        // Every test starts signed out unless it calls signIn.
        prefs.edit().remove("mjt").commit()
    }

    /**
     * Stores the reader's token; it must run before openRental for the dialog to treat the reader
     * as signed in.
     */
    private fun signIn() = prefs.edit().putString("mjt", reader.mjt).commit()

    /** The series page with the rental dialog of episode 102 open, once [label] shows in it. */
    private fun openRental(label: String): ActivityScenario<EpisodeListActivity> =
        ActivityScenario.launch<EpisodeListActivity>(EpisodeListActivity.generateIntent(context, 1, null)).also {
            // a stored list shows at once, and a tap while it is being refreshed is ignored: tap again, as a reader does
            compose.waitUntil(20_000) {
                var shown = false
                // The dialog is searched for among the child fragments of each fragment, not in
                // the activity's own list.
                it.onActivity { a -> shown = a.supportFragmentManager.fragments.flatMap { f -> f.childFragmentManager.fragments }.any { f -> f is RentalDialog } }
                val row = compose.onAllNodes(hasText("第2話") and hasClickAction())
                // The row is tapped only while no dialog is shown, so once one opens the loop
                // stops tapping and returns true.
                if (!shown && row.fetchSemanticsNodes().isNotEmpty()) row.onFirst().performScrollTo().performClick()
                shown
            }
            // Requiring the node to be enabled keeps the test from tapping an option that is shown
            // but not yet usable.
            compose.waitUntil(20_000) { compose.onAllNodes(hasText(label) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        }

    /**
     * Matches only a clickable node with the label.
     */
    private fun tap(label: String) = compose.onNode(hasText(label) and hasClickAction()).performClick()

    private fun ActivityScenario<EpisodeListActivity>.awaitViewer(episodeId: Long) = compose.waitUntil(20_000) {
        var opened = false
        onActivity { a ->
            val intent = shadowOf(a).nextStartedActivity
            // Each poll takes the latest started intent; -1 keeps a missing episode extra from
            // matching.
            opened = intent?.component?.className == ViewerActivity::class.java.name &&
                intent.getLongExtra("key_episode_id", -1) == episodeId
        }
        opened
    }

    /**
     * The cast fails if the latest dialog is not an AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * With no message view the safe call yields null, and toString() turns that into the text
     * "null".
     */
    private fun latestMessage() = latestDialog().findViewById<TextView>(android.R.id.message)?.text.toString()

    @Test
    fun aFreeTicketRentsTheEpisode() {
        openRental("今すぐ読む").use {
            tap("今すぐ読む")
            it.awaitViewer(102)
            // single() requires exactly one user to hold a rental of episode 102, and its type is
            // expected to be free.
            assertEquals("free", Backend.data().users.mapNotNull { u -> u.rentals[102L] }.single().type)
        }
    }

    @Test
    fun aWatchedMovieRentsTheEpisode() {
        // With no free tickets left, the movie option is the one offered.
        manga.freeTickets = 0
        openRental("動画を見て読む").use {
            tap("動画を見て読む")
            it.awaitViewer(102)
            assertEquals("movie", Backend.data().users.mapNotNull { u -> u.rentals[102L] }.single().type)
        }
    }

    @Test
    fun coinsRentTheEpisodeForASignedInReader() {
        signIn()
        manga.freeTickets = 0
        manga.movieTickets = 0
        // The label is the episode's coin price.
        openRental("30").use {
            tap("30")
            // Waits for the coin confirmation dialog, whose positive button confirms the purchase.
            compose.waitUntil(5_000) { ShadowDialog.getLatestDialog() is AlertDialog }
            latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            it.awaitViewer(102)
            // Starting balance 120 minus the 30-coin price leaves 90.
            assertEquals(120 - 30, reader.coins())
        }
    }

    @Test
    fun aTicketUsedUpMeanwhileIsRefused() {
        openRental("今すぐ読む").use {
            // The ticket is taken away after the dialog has opened, so the server refuses the tap.
            manga.freeTickets = 0
            tap("今すぐ読む")
            // Idling inside the wait lets the toast posted to the main looper be shown.
            compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() != null }
            assertEquals("本日のレンタル上限に達しました", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun coinsAskForASignInThenForEnoughCoins() {
        manga.freeTickets = 0
        manga.movieTickets = 0
        openRental("30").use {
            tap("30")
            compose.waitUntil(5_000) { ShadowDialog.getLatestDialog() is AlertDialog }
            // Signed out, the coin option asks for sign-in instead of renting.
            assertEquals("コインで読むにはログインが必要です", latestMessage())
        }
        signIn()
        reader.normalCoin = 5
        // 5 + 5 = 10 coins against a price of 30 leaves the reader 20 short.
        reader.bonusCoin = 5
        openRental("30").use {
            tap("30")
            // Waits for the message to change, because the sign-in dialog from the first scenario
            // may still be the latest one.
            compose.waitUntil(5_000) { latestMessage() != "コインで読むにはログインが必要です" }
            assertEquals("コインが20枚不足しています", latestMessage())
        }
    }
}
