/*
 * Contract for publishing a bookmark shortcut for an episode; the companion keys name the intent
 * extras carrying its ids.
 */
package com.obtarel.mj2.viewer

interface AppShortcut {
    suspend fun setAppShortcut(episodeId: Long, mangaId: Long, title: String, gridImageUrl: String)

    companion object {
        const val SHORTCUT_BOOKMARK_EPISODE_ID = "shortcut_bookmark_episode_id"
        const val SHORTCUT_BOOKMARK_MANGA_ID = "shortcut_bookmark_manga_id"
    }
}
