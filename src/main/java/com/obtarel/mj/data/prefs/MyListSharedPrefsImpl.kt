/*
 * Persists the last my-list index in SharedPrefs. An unset key reads as 0, which callers get
 * instead of null.
 */
package com.obtarel.mj.data.prefs

class MyListSharedPrefsImpl(private val sharedPrefs: SharedPrefs): MyListSharedPrefs {

    companion object {
        private const val SPK_MY_LIST_LAST_INDEX = "mylist_last_index"
    }

    override suspend fun fetchLastIndex(): Int? =
        sharedPrefs.fetchInt(SPK_MY_LIST_LAST_INDEX) ?: 0

    override suspend fun putLastIndex(index: Int) =
        sharedPrefs.putInt(SPK_MY_LIST_LAST_INDEX, index)
}
