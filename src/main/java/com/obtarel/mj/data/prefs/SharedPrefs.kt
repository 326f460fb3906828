/*
 * Suspend key-value store for strings, booleans, ints and longs, used by the typed prefs wrappers.
 */
package com.obtarel.mj.data.prefs

interface SharedPrefs {
    /**
     * Only fetchString takes a default. The other fetches return a nullable value and leave
     * defaulting to callers, as the wrappers do with ?:.
     */
    suspend fun fetchString(key: String, defValue: String? = null): String?
    suspend fun putString(key: String, value: String)
    suspend fun fetchBoolean(key: String): Boolean?
    suspend fun putBoolean(key: String, value: Boolean)
    suspend fun fetchInt(key: String): Int?
    suspend fun putInt(key: String, value: Int)
    suspend fun fetchLong(key: String): Long?
    suspend fun putLong(key: String, value: Long)
}
