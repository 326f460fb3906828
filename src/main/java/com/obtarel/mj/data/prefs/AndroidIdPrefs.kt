/*
 * Contract for reading the device's Android ID, which may be null.
 */
package com.obtarel.mj.data.prefs

interface AndroidIdPrefs {
    suspend fun fetchAndroidId(): String?
}
