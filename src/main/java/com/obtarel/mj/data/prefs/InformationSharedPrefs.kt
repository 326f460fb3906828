/*
 * Contract for storing and reading the information badge count.
 */
package com.obtarel.mj.data.prefs

interface InformationSharedPrefs {
    suspend fun fetchInformationBadgeCount(): Int?
    suspend fun putInformationBadgeCount(count: Int)
}
