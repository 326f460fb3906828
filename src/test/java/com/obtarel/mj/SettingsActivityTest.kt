package com.obtarel.mj

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.test.core.app.ApplicationProvider
import com.obtarel.mj.fragments.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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

    private val app = ApplicationProvider.getApplicationContext<App>()

    private fun open(): SettingsActivity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    @Test
    fun withoutPlayServicesTheNotificationSettingsAreOffAndTheWarningOffersTheirStorePageOnce() {
        val activity = open()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        assertFalse(fragment.findPreference<Preference>("notification_cat")!!.isEnabled)
        val warning = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(warning.isShowing)
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.play_store_url, "com.google.android.gms"), shadowOf(activity).nextStartedActivity.dataString)

        val shown = ShadowDialog.getShownDialogs().size
        val again = open() // the warning is shown once per install, the settings stay off
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        val settings = again.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        assertFalse(settings.findPreference<Preference>("notification_cat")!!.isEnabled)
    }
}
