/*
 * Checks the push side of the app under Robolectric: a new FCM token reaches Backend's user 1001
 * and is kept in preferences. The older GCM path is reached through the services the manifest
 * declares, and its new token replaces the stored one. An install referral is rebroadcast locally
 * as a deep link, and push messages end in a single notification. signedIn resets Backend's data
 * and stores a session before each test; the services are built and driven by hand, and their
 * effects are read back from Backend and from Robolectric shadows.
 */
package com.obtarel.mj2.fcm

import android.app.IntentService
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.support.v4.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.appinvite.AppInviteReferral
import com.google.android.gms.iid.InstanceIDListenerService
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
import pub.devrel.easygoogle.gcm.IDRegisterService
import stubs.backend.Backend

/** A new push token goes to the server: from FCM, and from the older GCM services; a push message becomes a notification; an install referral a deep link. */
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

    /**
     * The application object cast to App; the prefs, package manager and system services all come
     * from it.
     */
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun signedIn() {
        Backend.load(null)
        // apply() writes to disk later, but the in-memory preferences change at once, so the
        // services read the session immediately.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("mjt", "reader-session-1001").apply()
    }

    @Test
    fun aNewFcmTokenIsRegisteredWithTheServer() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

        // The assertions follow straight away, so the registration must finish within this call.
        service.onNewToken("fcm-token-1")

        // The user must hold exactly this one token.
        assertEquals(listOf("fcm-token-1"), Backend.data().users.single { it.id == 1001L }.pushTokens)
        assertEquals("fcm-token-1", PreferenceManager.getDefaultSharedPreferences(app).getString("gcm_token", null))
    }

    @Test
    fun theOlderServicesAreReachedByTheSystemAndTheirNewTokenReplacesThePreviousOne() {
        // the system refreshes the instance ID: the listener starts the registration service
        val refresh = Intent(InstanceIDListenerService.ACTION_INSTANCE_ID).setPackage(app.packageName)
        // The listener class comes from the manifest, resolved by the instance-ID action, not
        // named directly; startCommand passes flags 0 and start id 1.
        Robolectric.buildService(declared<Service>(refresh), refresh).create().startCommand(0, 1)
        // The listener's only visible effect is starting IDRegisterService.
        assertEquals(IDRegisterService::class.java, declared<Service>(shadowOf(app).nextStartedService))

        // which hands the new token on with the new-token action
        Backend.data().users.single { it.id == 1001L }.pushTokens.add("gcm-token-1")
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("gcm_token", "gcm-token-1").apply()
        val intent = Intent(app.getString(R.string.action_new_token)).setPackage(app.packageName).putExtra("token", "gcm-token-2")
        // handleIntent runs the IntentService's work on this thread, so Backend is already updated
        // when it returns.
        Robolectric.buildIntentService(declared<IntentService>(intent), intent).create().handleIntent()

        assertEquals(listOf("gcm-token-2"), Backend.data().users.single { it.id == 1001L }.pushTokens)
    }

    @Test
    fun anInstallReferralIsHandedOnAsTheInAppDeepLink() {
        val deepLinks = mutableListOf<Intent>()
        // Deep links arrive as local broadcasts with the app's deep-link action; the receiver
        // collects them for the check below.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                deepLinks += intent
            }
        }, IntentFilter(app.getString(R.string.action_deep_link)))

        app.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.packageName).putExtra("referrer", "invitation_id=invite-1"))
        // Broadcasts are delivered on the main looper, so it is idled before the list is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one deep link must arrive, carrying the invitation id from the referrer extra.
        assertEquals("invite-1", AppInviteReferral.getInvitationId(deepLinks.single()))
    }

    @Test
    fun pushMessagesNoScreenTakesAreShownAsANotificationThatOpensTheMessagesOfTheLastOne() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("tutorial_completed", true).apply()
        // Two messages of different types are sent in order; the single notification must show the
        // second one.
        for ((type, message) in listOf("news" to "A new episode is out", "coin" to "Your coins were added")) {
            val intent = Intent(app.getString(R.string.action_new_message))
                .putExtra("from", "sender").putExtra("type", type).putExtra("message", message)
            Robolectric.buildIntentService(MessagingService::class.java, intent).create().handleIntent()
        }

        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Your coins were added", shadowOf(notification).contentText)
        // Sending the content intent stands for a tap and starts its activity, which Robolectric
        // records.
        notification.contentIntent.send() // tapped
        val opens = shadowOf(app).nextStartedActivity
        assertEquals(MessageActivity::class.java.name, opens.component!!.className)
        assertEquals("coin", opens.getStringExtra("type"))
        assertTrue(opens.getBooleanExtra("launchedViaNotification", false))
    }

    /** The service that the system starts for [intent]: the one the manifest declares for it. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Service> declared(intent: Intent) = Class.forName(app.packageManager.resolveService(intent, 0)!!.serviceInfo.name) as Class<T>
}
