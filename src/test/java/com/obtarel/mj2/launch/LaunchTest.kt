/*
 * Drives the launcher activity through Robolectric against the Backend server, whose app-status
 * data each test changes before launch, and asserts the outcome: forwarding to HomeActivity, a
 * no-network snackbar, or one of the sanity dialogs and what its button does. Every test goes
 * through launch, which builds the activity and then alternately sleeps and drains the main looper
 * until a condition holds, because the status call completes off the main thread. Backend is
 * started once per class and reloaded before each test, so edits to Backend.data() never carry
 * over. The dialog helpers find the fragment by type and press buttons on its AlertDialog.
 */
package com.obtarel.mj2.launch

import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.obtarel.mj.App
import com.obtarel.mj.BuildConfig
import com.obtarel.mj.R
import com.obtarel.mj2.home.HomeActivity
import com.obtarel.mj2.sanity.ForceUpdateDialogFragment
import com.obtarel.mj2.sanity.TimeCheatDialogFragment
import com.obtarel.mj2.sanity.UnderMaintenanceDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** The launcher's start-up checks, each outcome on the backend stand-in's app status, and where it leads. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    companion object {
        // before the app exists: its shared OkHttp client must trust the stand-in's certificate
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    /**
     * Robolectric's application for the current test, used to build expected values from the app's
     * own resources.
     */
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun freshData() {
        // Reloading also resets the now, minAppBuild and maintenance values that earlier tests
        // changed.
        Backend.load(null) // also starts the stand-in again after a test stopped it
    }

    // ---- the checks pass ----

    @Test
    fun aSaneStartOpensHomeWithTheLaunchIntentsExtrasAndData() {
        // Built from the app's own scheme resource, so it is a link the launcher hands on; the
        // test expects it unchanged as the home intent's data.
        val link = Uri.parse("${app.getString(R.string.mj_scheme)}://featured?section=1")
        // The launcher finishes itself once it has forwarded, so isFinishing marks the end of the
        // checks.
        val activity = launch(launcherIntent().putExtra("shortcut_bookmark_manga_id", 1L).setData(link)) { it.isFinishing }
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // A default of -1 makes a missing extra fail instead of passing.
        assertEquals(1L, home.getLongExtra("shortcut_bookmark_manga_id", -1L))
        assertEquals(link, home.data)
    }

    @Test
    fun aDeviceClockLessThanADayOffTheServersStillPasses() {
        // Server time in seconds, 23 × 3600 = 82 800 s behind the device clock, which is under one
        // day.
        Backend.data().now = System.currentTimeMillis() / 1000 - 23 * 3600
        val activity = launch { it.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    // ---- the checks stop the start ----

    @Test
    fun withoutANetworkTheScreenIsDrawnWithASnackbarWhoseCloseEndsTheLauncher() {
        // With no active network, the launcher's connectivity check fails before any status call
        // is made.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val text = com.google.android.material.R.id.snackbar_text
        // Waits until the snackbar's text view, under the Material library's id, is in the
        // hierarchy.
        val activity = launch { it.findViewById<View>(text) != null }
        assertEquals(app.getString(R.string.no_network_connection), activity.findViewById<TextView>(text).text.toString())
        // Android 12+: the pre-draw listener that holds the content undrawn has been released
        assertFalse(activity.findViewById<View>(android.R.id.content).viewTreeObserver.dispatchOnPreDraw())
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aDeviceClockMoreThanADayOffTheServersShowsTheTimeCheatDialogWhichEndsTheLauncher() {
        // 25 × 3600 = 90 000 s ahead of the device, which is more than a day, so the clock check
        // fails.
        Backend.data().now = System.currentTimeMillis() / 1000 + 25 * 3600
        val activity = launchUntilDialog<TimeCheatDialogFragment>()
        press<TimeCheatDialogFragment>(activity, DialogInterface.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
        // The launcher ends without starting any activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun anAppBelowTheServersMinimumBuildMustUpdateThroughTheStore() {
        // One above this build's version code, so the build counts as too old.
        Backend.data().minAppBuild = BuildConfig.VERSION_CODE + 1
        val activity = launchUntilDialog<ForceUpdateDialogFragment>()
        press<ForceUpdateDialogFragment>(activity, DialogInterface.BUTTON_POSITIVE)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The intent names the store app by package rather than leaving the choice to the system.
        assertEquals("com.android.vending", store.`package`)
        assertEquals("https://play.google.com/store/apps/details?id=com.obtarel.mj", store.dataString)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun duringMaintenanceTheDialogOpensTheDetailsPageAndEndsTheLauncher() {
        Backend.data().maintenance = true
        val activity = launchUntilDialog<UnderMaintenanceDialogFragment>()
        press<UnderMaintenanceDialogFragment>(activity, DialogInterface.BUTTON_POSITIVE)
        // The maintenance page is expected on Backend's WWW host.
        assertEquals("https://${Backend.WWW}/maintenance/", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun whenTheServerCannotBeReachedTheInitFailedDialogEndsTheLauncher() {
        Backend.stop() // the device is online, the app status call fails
        val activity = launchUntilDialog<InitFailedDialogFragment>()
        press<InitFailedDialogFragment>(activity, DialogInterface.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun backLeavesTheInitFailedDialogUp() {
        Backend.stop() // the device is online, the app status call fails
        val activity = launchUntilDialog<InitFailedDialogFragment>()
        // Back is sent to the dialog itself, and the idle runs any dismissal that it posts.
        dialog<InitFailedDialogFragment>(activity)!!.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // Comparing with == true makes a dismissed or removed dialog fail the check.
        assertTrue(dialog<InitFailedDialogFragment>(activity)?.isShowing == true)
    }

    // ---- helpers ----

    private fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** Starts the manifest's launcher activity on the intent and runs the main looper until [done]. */
    private fun launch(intent: Intent = launcherIntent(), done: (MainActivity) -> Boolean): MainActivity {
        // The manifest's launch intent must resolve to MainActivity, or every outcome below would
        // come from another screen.
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // setup() takes the activity through create, start and resume before the loop begins.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Wall-clock deadline of 15 s, because the status call makes a real network round trip.
        val deadline = System.currentTimeMillis() + 15_000
        while (!done(activity)) {
            assertTrue("the launcher reached no outcome", System.currentTimeMillis() < deadline)
            // Gives background threads time to post their results before the looper is drained.
            Thread.sleep(20)
            // Runs whatever those threads posted to the main thread, such as a dialog or a
            // startActivity.
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    /**
     * Takes the first fragment of type T. The result is null when there is no such fragment or its
     * dialog has not been created yet.
     */
    private inline fun <reified T : DialogFragment> dialog(activity: MainActivity): AlertDialog? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.dialog as AlertDialog?

    private inline fun <reified T : DialogFragment> launchUntilDialog(): MainActivity =
        launch { dialog<T>(it)?.isShowing == true }

    /**
     * Clicks the button, then idles the main looper so that the listener's startActivity and
     * finish have run before the caller asserts.
     */
    private inline fun <reified T : DialogFragment> press(activity: MainActivity, button: Int) {
        // Fails with a null pointer if the dialog is not showing.
        dialog<T>(activity)!!.getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
