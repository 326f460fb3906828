/*
 * Reads Settings.Secure.ANDROID_ID through the context's content resolver and keeps the value in
 * memory.
 */
package com.obtarel.mj.data.prefs

import android.content.Context
import android.provider.Settings

class AndroidIdPrefsImpl(private val context: Context) : AndroidIdPrefs {
    private var androidId: String? = null

    override suspend fun fetchAndroidId(): String? {
        // A null result is not stored, so the next call queries Settings again.
        if (androidId == null) {
            androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }
        return androidId
    }
}
