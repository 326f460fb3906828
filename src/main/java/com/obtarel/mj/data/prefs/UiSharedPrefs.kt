/*
 * Declares suspend get and set pairs for reader viewer settings. Nullable getters let callers
 * apply their own default when nothing is stored.
 */
package com.obtarel.mj.data.prefs

interface UiSharedPrefs {
    /**
     * This is the only setting keyed by a manga id, so each title keeps its own vertical mode.
     */
    suspend fun fetchVerticalMode(mangaId: Long): Boolean?
    suspend fun setVerticalMode(mangaId: Long, value: Boolean)
    suspend fun fetchViewerOrientationPreference(): String?
    suspend fun setViewerOrientationPreference(value: String)
    suspend fun fetchViewerFullscreen(): Boolean?
    suspend fun setViewerFullscreen(value: Boolean)
    suspend fun fetchTapToPageFlip(): Boolean?
    suspend fun setTapToPageFlip(value: Boolean)
    suspend fun fetchUseVolumeKeyPageTurn(): Boolean?
    suspend fun setUseVolumeKeyPageTurn(value: Boolean)
    /**
     * Unlike the other settings, this holds an episode id, not a display option.
     */
    suspend fun fetchResumeNotificationEpisodeId(): Long?
    suspend fun setResumeNotificationEpisodeId(value: Long)
}
