/*
 * Maps the reader's UI settings onto keyed values in the injected SharedPrefs, with one suspending
 * fetch/set pair for each setting. Boolean settings read as false when the store returns null. The
 * orientation falls back to a fixed default string. The resume-notification episode id is returned
 * exactly as stored, so it may be null. Vertical mode is the only setting stored per manga: its
 * key has the manga id appended.
 */
package com.obtarel.mj.data.prefs

import javax.inject.Inject

class UiSharedPrefsImpl @Inject constructor(
    private val sharedPrefs: SharedPrefs,
) : UiSharedPrefs {

    override suspend fun fetchUseVolumeKeyPageTurn(): Boolean = sharedPrefs.fetchBoolean(USE_VOLUME_KEY_PAGE_TURN) ?: false

    override suspend fun setUseVolumeKeyPageTurn(value: Boolean) = sharedPrefs.putBoolean(USE_VOLUME_KEY_PAGE_TURN, value)

    override suspend fun fetchResumeNotificationEpisodeId(): Long? = sharedPrefs.fetchLong(RESUME_NOTIFICATION_EPISODE_ID)

    override suspend fun setResumeNotificationEpisodeId(value: Long) = sharedPrefs.putLong(RESUME_NOTIFICATION_EPISODE_ID, value)

    /**
     * The flag is stored as a string, not a boolean: "0" means tap-to-flip is on, and any other
     * stored value means off. "0" is passed as the fallback, so the result is true whenever that
     * fallback is used.
     */
    override suspend fun fetchTapToPageFlip(): Boolean = sharedPrefs.fetchString(SPK_PAGE_FLIP, "0") == "0"

    /**
     * Writes the inverse encoding of the fetch above: true becomes "0" and false becomes "1".
     */
    override suspend fun setTapToPageFlip(value: Boolean) = sharedPrefs.putString(SPK_PAGE_FLIP, if (value) "0" else "1")

    /**
     * A separate key is built for each manga. For example, mangaId 42 gives
     * "vertical_view_mode_42", so each title keeps its own mode.
     */
    override suspend fun fetchVerticalMode(mangaId: Long): Boolean = sharedPrefs.fetchBoolean("${SPK_VERTICAL_VIEW_MODE}_$mangaId") ?: false

    override suspend fun setVerticalMode(mangaId: Long, value: Boolean) {
        sharedPrefs.putBoolean("${SPK_VERTICAL_VIEW_MODE}_$mangaId", value)
    }

    override suspend fun fetchViewerFullscreen(): Boolean = sharedPrefs.fetchBoolean(SPK_VIEWER_FULL_SCREEN) ?: false

    override suspend fun setViewerFullscreen(value: Boolean) = sharedPrefs.putBoolean(SPK_VIEWER_FULL_SCREEN, value)

    /**
     * No fallback is passed to the store; a null result is replaced by
     * VIEWER_ORIENTATION_PREF_DEFAULT.
     */
    override suspend fun fetchViewerOrientationPreference(): String = sharedPrefs.fetchString(VIEWER_ORIENTATION_PREF, null) ?: VIEWER_ORIENTATION_PREF_DEFAULT

    override suspend fun setViewerOrientationPreference(value: String) = sharedPrefs.putString(VIEWER_ORIENTATION_PREF, value)

    companion object {

        private const val SPK_PAGE_FLIP = "page_flip"
        private const val SPK_VERTICAL_VIEW_MODE = "vertical_view_mode"
        private const val SPK_VIEWER_FULL_SCREEN = "viewer_full_screen"
        private const val USE_VOLUME_KEY_PAGE_TURN = "use_volume_key_page_turn"
        private const val RESUME_NOTIFICATION_EPISODE_ID = "resume_notif_id"
        private const val DID_SHOW_UPDATED_COACHING = "did_show_updated_swipe_coaching"
        private const val VIEWER_ORIENTATION_PREF = "settings_viewer_orientation"
        private const val VIEWER_ORIENTATION_PREF_DEFAULT = "settings_viewer_orientation_auto"
    }
}
