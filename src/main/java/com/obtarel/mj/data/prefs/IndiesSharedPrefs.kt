/*
 * Contract for the indies favourites last check time and its updated flag.
 */
package com.obtarel.mj.data.prefs

interface IndiesSharedPrefs {
    suspend fun fetchIndiesFavUpdateLastCheckTime(): Long?
    suspend fun putIndiesFavUpdateLastCheckTime(time: Long)
    suspend fun fetchIndiesFavUpdated(): Boolean?
    suspend fun putIndiesFavUpdated(updated: Boolean)
}
