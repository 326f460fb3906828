/*
 * Three interfaces shape the viewer screen. View lists what can be driven on screen. Presenter
 * loads an episode and handles paging, saving position, sharing, favourites, the resume
 * notification, orientation and analytics logging. ActionListener receives the user's taps and
 * requests from the viewer content.
 */
package com.obtarel.mj.viewer

import android.content.Context
import android.content.Intent
import com.obtarel.mj.model.Endroll
import com.obtarel.mj.model.Episode
import com.obtarel.mj.model.Manga
import com.obtarel.mj.viewer.adapter.ImageAdapter
import org.json.JSONArray

interface ViewerContract {

    interface View {

        fun init(imageUrls: JSONArray)

        fun updateAdapter(adapter: ImageAdapter, page: Int)

        fun showLoadError(errCode: Int)

        fun showDataRetrievalFailureMessage(supportCode: Int)

        fun fixRotation(fixed: Boolean)

        fun getContext(): Context

        /**
         * delay defaults to 0, so a caller that passes nothing hides the spinner at once. Kotlin
         * does not let overriding functions declare their own defaults, so this value applies to
         * every implementation.
         */
        fun hideActivityCircle(delay: Long = 0L)

        fun finish()

        fun getOrientation(): Int

        /**
         * The meaning of clear is left to the implementation.
         */
        fun restart(clear: Boolean)

        fun share(intent: Intent)

        fun scrollToPage(page: Int)

        /**
         * When portrait is omitted, callers pass true.
         */
        fun createAdapter(imageUrls: JSONArray, portrait: Boolean = true): ImageAdapter

        fun toggleOverlay()

        fun showActivityCircle()

        /**
         * Takes nullable text rather than a page index, so the view shows whatever label it is
         * given, or none.
         */
        fun updatePageNum(pageNum: String?)

        fun showLoginDialog()

    }

    interface Presenter {

        /**
         * Suspends while loading and returns failure as a Result value, so callers must check it
         * before they read the ViewerData.
         */
        suspend fun fetchEpisode(episodeId: Long): Result<ViewerData>

        /**
         * The orientation is saved along with the page, so a restored position can be tied to
         * portrait or landscape.
         */
        fun savePage(episodeId: Long, currentPage: Int, isPortrait: Boolean)

        fun scrollToPrev(currentPage: Int)

        fun scrollToNext(currentPage: Int)

        fun updateFullscreenMode()

        fun deleteObsoleteFiles(episode: Episode)

        fun share(episode: Episode)

        fun updateFavorite(manga: Manga, favorite: Boolean)

        fun sendResumeNotification(context: Context, episode: Episode)

        fun onStart(episode: Episode)

        fun init(episode: Episode)

        fun dispose()

        /**
         * map defaults to null, so an event can be tracked with no attributes.
         */
        fun reproTrack(msg: String, map: Map<String, Any>? = null)

        fun reload(episode: Episode)

        fun onPageTurn(currentPage: Int, episode: Episode)

        fun updateViewerMode(mangaId: Long)

        fun updateOrientation(episode: Episode)

        fun logViewerOpen(episode: Episode, isVerticalMode: Boolean)

        fun logViewerEndpageView(episode: Episode)

        fun logEndrollView(episode: Episode, endroll: Endroll)

        fun logEndrollTap(episode: Episode, endroll: Endroll)

        /**
         * closedPage and scriptAdPage are passed on as given; this interface does not check them.
         */
        fun logViewContentPageScript(episode: Episode, closedPage: Int, scriptAdPage: Int)

        fun logViewContentPageAd(episode: Episode, closedPage: Int, scriptAdPage: Int)

        fun logViewerEndpageTapReadButton(mangaId: Long)

        fun logViewContentComplete(episode: Episode)

        fun logFirebaseNextEpisodeTap()

        fun logViewContent(episode: Episode, page: Int)

        fun logViewCancel()

    }

    /**
     * Callbacks for user actions. Implementations decide how to close, open the next episode,
     * scroll, share, favourite, report load errors and refresh tokens.
     */
    interface ActionListener {
        fun onClose()
        fun openNext(nextEpisodeId: Long)
        fun scrollTo(position: Int)
        fun onClickShare()
        fun onClickFavorite(favorite: Boolean)
        fun onEndrollClick(endroll: Endroll)
        fun onClick()
        fun onLoadError(errCode: Int)
        fun refreshToken(episode: Episode)
    }

}
