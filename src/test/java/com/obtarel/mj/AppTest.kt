/*
 * Checks under Robolectric that App starts with its generated Hilt singleton component and that
 * startup leaves its state in place: the static appContext, the uid and uuid preferences, the
 * JSON-RPC host in mjDomains, and a database binding that is the same on every request.
 */
package com.obtarel.mj

import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.obtarel.mj2.util.NotificationJob
import dagger.hilt.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class AppTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Before the application exists: App.onCreate builds the shared OkHttp client.
            Backend.start()
        }
    }

    @Test
    fun appStartsWithItsHiltGraph() {
        // Robolectric creates the manifest's application class and runs its onCreate.
        val app = ApplicationProvider.getApplicationContext<App>()
        // SingletonC is the generated singleton component, so the app's injection graph was built.
        assertTrue(app.generatedComponent() is App_HiltComponents.SingletonC)
        assertSame(app, App.appContext)

        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // The stored uid equals mjUtil.uid and a uuid is present right after the application is
        // created, so both are written during startup.
        assertEquals(app.mjUtil.uid, prefs.getString("uid", null))
        assertNotNull(prefs.getString("uuid", null))
        assertEquals("https://jsonrpc.comicreader.example", app.mjDomains.jsonRpcHost)

        val job = EntryPoints.get(app, NotificationJob.NotificationJobEntryPoint::class.java)
        // Two calls give the same MjDb instance, as a singleton binding does.
        assertSame(job.mjDb(), job.mjDb())
    }
}
