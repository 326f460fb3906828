/*
 * Contract for two debug toggles, each read and written through suspend calls.
 */
package com.obtarel.mj.data.prefs

interface DebugSharedPrefs {
    suspend fun fetchAllowViewerScreenshots(): Boolean?
    suspend fun putAllowViewerScreenshots(value: Boolean)
    suspend fun fetchShowDebugInfo(): Boolean?
    suspend fun putShowDebugInfo(value: Boolean)
}
