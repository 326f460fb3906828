/*
 * Maps the two debug toggles onto fixed keys in the shared SharedPrefs store. Both reads fall back
 * to false when the key has never been written, so callers never get null despite the nullable
 * return type.
 */
package com.obtarel.mj.data.prefs

import javax.inject.Inject

class DebugSharedPrefsImpl @Inject constructor(private val sharedPrefs: SharedPrefs): DebugSharedPrefs {

    companion object {
        /**
         * These key strings must stay unchanged, or values saved earlier are no longer found.
         */
        private const val KEY_ALLOW_VIEWER_SCREENSHOTS = "key_allow_viewer_screenshots"
        private const val KEY_SHOW_DEBUG_INFO = "key_show_debug_info"
    }

    override suspend fun fetchAllowViewerScreenshots(): Boolean? =
        sharedPrefs.fetchBoolean(KEY_ALLOW_VIEWER_SCREENSHOTS) ?: false

    override suspend fun putAllowViewerScreenshots(value: Boolean) =
        sharedPrefs.putBoolean(KEY_ALLOW_VIEWER_SCREENSHOTS, value)

    override suspend fun fetchShowDebugInfo(): Boolean? =
        sharedPrefs.fetchBoolean(KEY_SHOW_DEBUG_INFO) ?: false

    override suspend fun putShowDebugInfo(value: Boolean) =
        sharedPrefs.putBoolean(KEY_SHOW_DEBUG_INFO, value)
}
