/*
 * Stores the last favourites check time and an updated flag in SharedPrefs under fixed keys.
 * Unlike the debug, badge and my-list wrappers, neither fetch supplies a default, so whatever
 * SharedPrefs returns for an unset key, including null, reaches the caller.
 */
package com.obtarel.mj.data.prefs

class IndiesSharedPrefsImpl(private val sharedPrefs: SharedPrefs): IndiesSharedPrefs {

    companion object {
        private const val SPK_INDIES_FAV_UPDATE_LAST_CHECK = "indies_last_fav_update_check_time"
        private const val SPK_INDIES_FAV_UPDATED = "indies_fav_updated"
    }

    override suspend fun fetchIndiesFavUpdateLastCheckTime(): Long? =
        sharedPrefs.fetchLong(SPK_INDIES_FAV_UPDATE_LAST_CHECK)

    override suspend fun putIndiesFavUpdateLastCheckTime(time: Long) =
        sharedPrefs.putLong(SPK_INDIES_FAV_UPDATE_LAST_CHECK, time)

    override suspend fun fetchIndiesFavUpdated(): Boolean? =
        sharedPrefs.fetchBoolean(SPK_INDIES_FAV_UPDATED)

    override suspend fun putIndiesFavUpdated(updated: Boolean)  =
        sharedPrefs.putBoolean(SPK_INDIES_FAV_UPDATED, updated)
}
