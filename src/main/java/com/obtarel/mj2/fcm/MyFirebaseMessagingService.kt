/*
 * Handles Firebase push callbacks: incoming messages are only logged. Each refreshed token is
 * handed to Adjust and Repro, saved under "gcm_token", and reported to the server together with
 * the token stored before it.
 */
package com.obtarel.mj2.fcm

import android.content.SharedPreferences

import com.adjust.sdk.Adjust
import com.obtarel.mj.net.PostApi
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import io.repro.android.Repro

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {

    override fun onCreate() {
        super.onCreate()
    }

    @Inject
    lateinit var prefs: SharedPreferences

    @Inject
    lateinit var postApi: PostApi

    override fun onMessageReceived(message: RemoteMessage) {
        Timber.e(">>>>>>>>>>>>>>>>>>>>>>>>>>>onMessageReceived: %s", message.data)

    }

    override fun onNewToken(token: String) {
        Timber.e("Refreshed token: $token")
        Adjust.setPushToken(token, this)
        Repro.setPushRegistrationID(token)

        // Because the default is the new token, on a first registration the server receives the
        // same token as both the old and the new one.
        val oldToken = prefs.getString("gcm_token", token)
        if (oldToken != null) {
            prefs.edit().run {
                putString("gcm_token", token)
                apply()
            }
            postApi.registerGcmRegId(oldToken, token)
        }
    }
}
