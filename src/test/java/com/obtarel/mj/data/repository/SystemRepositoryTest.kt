/*
 * Tests how the system repository fetches the app status and copies its flags into system
 * preferences. It also covers how maintenance is reported, how client logs reach the log host, and
 * what happens when the server cannot be reached. Each test sets the test backend's data after
 * building its DataLayer, because the DataLayer reloads that data when it is built.
 */
package com.obtarel.mj.data.repository

import android.app.Application
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SystemRepositoryTest {

    @Test
    fun appStatusIsSavedAndMaintenanceStopsTheApp() = runBlocking {
        val d = DataLayer(appBuild = 100)
        // Build 100 against a minimum of 101 is below the minimum, so forceUpdateRequired comes
        // back true.
        Backend.data().minAppBuild = 101
        Backend.data().flags["unlock_coin_on"] = 1

        val status = d.system.fetchAppStatus().getOrThrow()
        assertTrue(status.forceUpdateRequired)
        assertEquals(1, status.isUnlockCoinOn)
        // The fetch writes the flags into system preferences as well as returning them. store_on
        // is 1 here without being set, so it comes from the backend's default data.
        assertEquals(1, d.systemPrefs.fetchStoreOn())
        assertEquals(1, d.systemPrefs.fetchUnlockCoinOn())
        assertEquals(true, d.systemPrefs.fetchForceUpdatedRequired())

        Backend.data().maintenance = true
        // Maintenance fails the fetch with the shared ServiceUnderMaintenance object and still
        // records the state in preferences.
        assertSame(RepositoryError.ServiceUnderMaintenance, d.system.fetchAppStatus().exceptionOrNull())
        assertEquals(true, d.systemPrefs.fetchIsUnderMaintenance())
    }

    @Test
    fun clientLogsGoToTheLogHost() = runBlocking {
        val d = DataLayer()
        // The log line is a JSON object. The backend keeps what the log host receives, so the test
        // can look for the act_type.
        val log = """{"act_type":"home.appear","act_time":1700000000}"""

        assertTrue(d.system.reportClientLog(listOf(log)).isSuccess)
        assertTrue(Backend.data().clientLogs.any { it.contains("home.appear") })
    }

    @Test
    fun anUnreachableServerGivesFailuresAndStoresNothing() = runBlocking {
        val d = DataLayer()
        // The finally block restarts the backend, so tests that run later find it up.
        Backend.stop()
        try {
            assertTrue(d.system.fetchAppStatus().isFailure)
            // A failed fetch leaves the preference null instead of writing values.
            assertNull(d.systemPrefs.fetchStoreOn())
            val page = File(d.context.cacheDir, "page.png")
            assertTrue(d.viewer.fetchImageFile("https://storage.comicreader.example/episodes/101/p01.png", page).isFailure)
            // A failed image download leaves no partial file behind.
            assertFalse(page.exists())
        } finally {
            Backend.start()
        }
    }
}
