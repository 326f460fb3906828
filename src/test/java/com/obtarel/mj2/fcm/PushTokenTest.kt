package com.obtarel.mj2.fcm

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.obtarel.mj.App
import com.obtarel.mj.MessageActivity
import com.obtarel.mj.MessagingService
import com.obtarel.mj.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** A new push token goes to the server: from FCM, and from the older GCM service; a push message becomes a notification. */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {
    companion object {
        // before the app exists: its shared OkHttp client must trust the stand-in's certificate
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    private val app = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun signedIn() {
        Backend.load(null)
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("mjt", "reader-session-1001").apply()
    }

    @Test
    fun aNewFcmTokenIsRegisteredWithTheServer() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

        service.onNewToken("fcm-token-1")

        assertEquals(listOf("fcm-token-1"), Backend.data().users.single { it.id == 1001L }.pushTokens)
        assertEquals("fcm-token-1", PreferenceManager.getDefaultSharedPreferences(app).getString("gcm_token", null))
    }

    @Test
    fun aNewTokenOfTheOlderServiceReplacesThePreviousOne() {
        Backend.data().users.single { it.id == 1001L }.pushTokens.add("gcm-token-1")
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("gcm_token", "gcm-token-1").apply()
        val intent = Intent(app.getString(R.string.action_new_token)).putExtra("token", "gcm-token-2")

        Robolectric.buildIntentService(MessagingService::class.java, intent).create().get().onHandleIntent(intent)

        assertEquals(listOf("gcm-token-2"), Backend.data().users.single { it.id == 1001L }.pushTokens)
    }

    @Test
    fun aPushMessageNoScreenTakesIsShownAsANotificationThatOpensTheMessages() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("tutorial_completed", true).apply()
        val intent = Intent(app.getString(R.string.action_new_message))
            .putExtra("from", "sender").putExtra("type", "news").putExtra("message", "A new episode is out")

        Robolectric.buildIntentService(MessagingService::class.java, intent).create().get().onHandleIntent(intent)

        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("A new episode is out", shadowOf(notification).contentText)
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MessageActivity::class.java.name, opens.component!!.className)
        assertEquals("news", opens.getStringExtra("type"))
        assertTrue(opens.getBooleanExtra("launchedViaNotification", false))
    }
}
