/*
 * Wraps an Android SharedPreferences store in suspend read and write calls keyed by string.
 * Boolean, Int and Long reads return null when the key is absent, so a stored false, 0 or -1 can
 * be told apart from a missing entry. Each write opens its own editor and commits at once.
 */
package com.obtarel.mj.data.prefs

import android.annotation.SuppressLint
import android.content.SharedPreferences

/**
 * The suppression covers commit() being used instead of apply(), so every put blocks its caller
 * until the write finishes.
 */
@SuppressLint("ApplySharedPref")
class SharedPrefsImpl(private val prefs: SharedPreferences) : SharedPrefs {

    override suspend fun fetchBoolean(key: String): Boolean? {
        return if (prefs.contains(key)) {
            // The false default is only used if the key vanishes between contains() and this read.
            prefs.getBoolean(key, false)
        } else {
            null
        }
    }

    override suspend fun fetchInt(key: String): Int? {
        return if (prefs.contains(key)) {
            // -1 is a fallback only; a stored -1 and a key removed after the check give the same
            // result.
            prefs.getInt(key, -1)
        } else {
            null
        }
    }

    override suspend fun fetchLong(key: String): Long? {
        return if (prefs.contains(key)) {
            prefs.getLong(key, -1L)
        } else {
            null
        }
    }

    /**
     * Absence is signalled by defValue here, not by a contains() check, so a null result can also
     * mean defValue was null.
     */
    override suspend fun fetchString(key: String, defValue: String?): String? {
        return prefs.getString(key, defValue)
    }

    override suspend fun putBoolean(key: String, value: Boolean) {
        // commit() reports whether the write succeeded, and that result is dropped.
        prefs.edit().putBoolean(key, value).commit()
    }

    override suspend fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).commit()
    }

    override suspend fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).commit()
    }

    override suspend fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).commit()
    }
}
