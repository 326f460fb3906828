/*
 * Persists the information badge count in SharedPrefs. An unset key reads as 0, so
 * fetchInformationBadgeCount never returns null.
 */
package com.obtarel.mj.data.prefs

class InformationSharedPrefsImpl(private val sharedPrefs: SharedPrefs): InformationSharedPrefs {

    companion object {
        private const val SPK_INFORMATION_BADGE_COUNT = "information_badge_count"
    }

    override suspend fun fetchInformationBadgeCount(): Int? =
        sharedPrefs.fetchInt(SPK_INFORMATION_BADGE_COUNT) ?: 0

    override suspend fun putInformationBadgeCount(count: Int) =
        sharedPrefs.putInt(SPK_INFORMATION_BADGE_COUNT, count)
}
