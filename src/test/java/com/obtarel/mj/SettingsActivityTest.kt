/*
 * Runs the settings screen under Robolectric, where Google Play services are missing, with the
 * backend started once per class. Tests tap preferences of the single SettingsFragment in each
 * activity they open, and they answer list dialogs by clicking their list items. They check that
 * notification settings stay off, that viewer and debug choices reach the viewer, that data
 * deletion keeps bought volumes, and that the Remote Config screen shows its defaults. Background
 * work is awaited by idling the main looper in 20 ms steps for up to 20 s; the viewer test also
 * moves the Compose rule's clock.
 */
package com.obtarel.mj

import android.content.DialogInterface
import android.os.Looper
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.view.children
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.obtarel.mj.common.config.RemoteConfigEntry
import com.obtarel.mj.fragments.SettingsFragment
import com.obtarel.mj.settings.RemoteConfigSettingsActivity
import com.obtarel.mj2.util.NotificationJob
import com.obtarel.mj2.viewer.ViewerActivity
import com.obtarel.mj2.viewer.ViewerViewModel
import com.obtarel.mj2.viewer.usecase.ViewerPreferredOrientation
import dagger.hilt.EntryPoints
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend

/** The settings screen on a device without Google Play services (as under Robolectric). */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<App>()

    /**
     * Each call builds a new SettingsActivity and takes it through setup to the resumed state.
     */
    private fun open(): SettingsActivity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    /**
     * single throws unless exactly one SettingsFragment is attached.
     */
    private val SettingsActivity.settings get() = supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()

    /** Taps the preference, then the item at [index] of the list dialog it opens. */
    private fun SettingsFragment.choose(key: String, index: Int) {
        // The looper is idled so that the dialog is showing before ShadowDialog.getLatestDialog
        // reads it.
        findPreference<Preference>(key)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, index, 0)
        // The looper is idled again so the choice is handled before the caller checks its effect.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until the condition holds. */
    private fun until(condition: () -> Boolean) {
        // The limit is 20 s, enforced by check; each round sleeps before idling the looper.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun withoutPlayServicesTheNotificationSettingsAreOffAndTheWarningOffersTheirStorePageOnce() {
        val activity = open()
        // notification_cat is disabled as soon as the screen opens without Play services.
        assertFalse(activity.settings.findPreference<Preference>("notification_cat")!!.isEnabled)
        val warning = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(warning.isShowing)
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The positive button opens the store page for com.google.android.gms, built from
        // play_store_url.
        assertEquals(app.getString(R.string.play_store_url, "com.google.android.gms"), shadowOf(activity).nextStartedActivity.dataString)

        // The dialogs shown so far are counted, so opening the screen again must add none.
        val shown = ShadowDialog.getShownDialogs().size
        val again = open() // the warning is shown once per install, the settings stay off
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        assertFalse(again.settings.findPreference<Preference>("notification_cat")!!.isEnabled)
    }

    @Test
    fun viewerAndDebugSettingsChangedHereAreReadByTheViewer() {
        // Only this test loads backend data and starts Firebase, and it is the only one that opens
        // ViewerActivity.
        Backend.load(null)
        startFirebase(app)
        val settings = open().settings
        // Each click flips a switch preference: page turns by volume key, and viewer screenshots.
        settings.findPreference<Preference>("use_volume_key_page_turn")!!.performClick()
        settings.findPreference<Preference>("key_allow_viewer_screenshots")!!.performClick()
        settings.choose("page_flip", 1) // swipe only
        settings.choose("settings_viewer_orientation", 1) // portrait
        // The debug settings are saved in the background; waiting for allowViewerScreenshots makes
        // sure they are stored before the viewer reads them.
        until { settings.debugSettingsRepository.debugSettings.allowViewerScreenshots }

        // use closes the scenario, and so destroys the viewer, when the block ends.
        ActivityScenario.launch<ViewerActivity>(ViewerActivity.generateIntent(app, 101)).use { viewer ->
            lateinit var viewModel: ViewerViewModel
            viewer.onActivity { viewModel = it.viewModel }
            // The view model loads episode 101 asynchronously, so its settings are read only once
            // content is present.
            until { viewModel.state.value.viewContent != null }
            val read = viewModel.state.value.viewContent!!.viewerSettings
            // Choosing swipe only, item 1 of page_flip, reads back as tapToFlip false.
            assertFalse(read.tapToFlip)
            assertEquals(ViewerPreferredOrientation.Portrait, read.preferredOrientation)
            compose.mainClock.advanceTimeBy(2_000)
            viewer.onActivity {
                // FLAG_SECURE is clear because screenshots were allowed in the debug settings
                // above.
                assertEquals(0, it.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
                // Volume down turns the page because volume-key page turns were switched on; the
                // last page stored for 101 then becomes 1.
                it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
            }
            compose.mainClock.advanceTimeBy(1_000)
            val db = EntryPoints.get(app, NotificationJob.NotificationJobEntryPoint::class.java).mjDb()
            until { db.getLastPage(101) == 1 }
        }
    }

    @Test
    fun deleteDataRemovesDownloadsButTheBoughtVolumesOrOpensTheCleaner() {
        // Each of the episode, volume and thumbnail folders gets one small file.
        val episodePage = File(App.episodeDataDir, "101/1").apply { parentFile!!.mkdirs(); writeText("page") }
        val volumePage = File(App.comicsDataDir, "901/1").apply { parentFile!!.mkdirs(); writeText("page") }
        val thumbnail = File(App.thumbnailImageDir, "11.jpg").apply { writeText("jpg") }
        val activity = open()
        // Item 0 deletes downloaded data, and the data_deleted toast marks the end of the
        // deletion.
        activity.settings.choose("delete_data", 0)
        until { ShadowToast.getTextOfLatestToast() == app.getString(R.string.data_deleted) }
        // Episode pages and thumbnails are gone, while the page of the bought volume stays.
        assertFalse(episodePage.exists() || thumbnail.exists())
        assertTrue(volumePage.exists())

        activity.settings.choose("delete_data", 1)
        // Item 1 opens ComicsCleanerActivity instead of deleting anything.
        assertEquals(ComicsCleanerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theRemoteConfigEntryOpensItsScreenShowingEachKeyWithItsValue() {
        val activity = open()
        activity.settings.findPreference<Preference>("remote_config_values")!!.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(RemoteConfigSettingsActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(RemoteConfigSettingsActivity::class.java, intent).setup().get()

        // no Remote Config server answers here, so each value is the app's default
        val list = screen.supportFragmentManager.fragments.filterIsInstance<PreferenceFragmentCompat>().single().listView
        // Pairs each row's title with its summary, in the order the rows appear on screen.
        val shown = list.children.map { it.findViewById<TextView>(android.R.id.title).text.toString() to it.findViewById<TextView>(android.R.id.summary).text.toString() }
        // The rows must match allEntries one for one and in the same order, each key shown with
        // its default value as text.
        assertEquals(RemoteConfigEntry.allEntries.map { it.key to it.defaultValue.toString() }, shown.toList())
    }
}
