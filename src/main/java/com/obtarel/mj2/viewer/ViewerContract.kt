/*
 * Declares the viewer's MVP contract. View renders pages, progress, dialogs and messages.
 * Presenter loads and reloads episodes, handles page turns, orientation, sharing and favorites,
 * and logs viewing events. ActionListener receives user actions such as closing, favoriting,
 * opening the next episode and refreshing a token.
 */
package com.obtarel.mj2.viewer

import android.content.Context
import android.content.Intent

import com.obtarel.mj.model.Endroll
import com.obtarel.mj.model.Episode
import com.obtarel.mj.model.Manga
import com.obtarel.mj.viewer.ViewerData
import com.obtarel.mj2.viewer.adapter.ImageAdapter

import org.json.JSONArray

interface ViewerContract {
    interface View {
        fun showLoadError(errCode: Int)

        fun init(imageUrls: JSONArray)

        fun updatePageNum(pageNum: String?)

        fun updateAdapter(adapter: ImageAdapter, page: Int)

        /**
         * Portrait defaults to true, so callers pass it only to build an adapter for the other
         * orientation.
         */
        fun createAdapter(
            imageUrls: JSONArray,
            portrait: Boolean = true
        ): ImageAdapter

        fun restart(clear: Boolean)

        fun finish()

        /**
         * The delay defaults to 0, so calling without an argument asks the view to hide the
         * indicator at once.
         */
        fun hideActivityCircle(delay: Long = 0)

        fun showActivityCircle()

        fun share(intent: Intent)

        fun fixRotation(fixed: Boolean)

        fun scrollToPage(page: Int)

        fun toggleOverlay()

        fun getOrientation(): Int

        fun showDataRetrievalFailureMessage(supportCode: Int)

        fun showLoginDialog()

        val context: Context
    }

    interface Presenter {
        fun init(episode: Episode)

        /**
         * The map defaults to null, so events without extra attributes pass only a message.
         */
        fun reproTrack(msg: String, map: Map<String, Any?>? = null)

        fun onStart(episode: Episode)

        fun scrollToPrev(currentPage: Int)

        fun scrollToNext(currentPage: Int)

        fun onPageTurn(currentPage: Int, episode: Episode)

        /**
         * ViewerData here is the type imported from com.obtarel.mj.viewer, not the data class
         * declared in this package. It is the only suspending member and wraps its outcome in a
         * Result.
         */
        suspend fun fetchEpisode(
            episodeId: Long
        ): Result<ViewerData>

        fun reload(episode: Episode)

        fun updateOrientation(episode: Episode)

        fun share(episode: Episode)

        fun updateFavorite(manga: Manga, favorite: Boolean)

        fun logEndrollView(episode: Episode, endroll: Endroll)

        fun logEndrollTap(episode: Episode, endroll: Endroll)

        fun updateFullscreenMode()

        fun updateViewerMode(mangaId: Long)

        fun deleteObsoleteFiles(episode: Episode)

        fun sendResumeNotification(context: Context, episode: Episode)

        fun logViewerOpen(episode: Episode, isVerticalMode: Boolean)

        fun logViewerEndpageView(episode: Episode)

        fun logFirebaseNextEpisodeTap()

        fun logViewContent(episode: Episode, page: Int)

        fun logViewContentPageAd(episode: Episode, closedPage: Int, scriptAdPage: Int)

        fun logViewContentPageScript(episode: Episode, closedPage: Int, scriptAdPage: Int)

        fun logViewContentComplete(episode: Episode)

        fun logViewCancel()

        fun dispose()

        /**
         * The orientation is passed together with the page, so the save can take it into account.
         */
        fun savePage(episodeId: Long, currentPage: Int, isPortrait: Boolean)
    }

    /**
     * Kept separate from View and Presenter. openNext receives the id of the episode to open, and
     * refreshToken receives the whole episode.
     */
    interface ActionListener {
        fun onClose()

        fun onClick()

        fun onClickShare()

        fun onClickFavorite(favorite: Boolean)

        fun openNext(nextEpisodeId: Long)

        fun onEndrollClick(endroll: Endroll)

        fun onLoadError(errCode: Int)

        fun scrollTo(position: Int)

        fun refreshToken(episode: Episode)
    }
}
