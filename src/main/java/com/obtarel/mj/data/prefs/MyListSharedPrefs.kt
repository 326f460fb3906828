/*
 * Contract for remembering and reading the last my-list index.
 */
package com.obtarel.mj.data.prefs

interface MyListSharedPrefs {
    suspend fun fetchLastIndex(): Int?
    suspend fun putLastIndex(index: Int)
}
