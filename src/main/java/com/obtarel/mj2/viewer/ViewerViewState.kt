/*
 * Immutable state for a viewer screen, made of a load status, optional content and pending events.
 * ViewContent works out its landscape spreads, page counts and clamped last-read positions once,
 * from its constructor values, when it is created. Consumers read these derived fields rather than
 * recomputing them.
 */
package com.obtarel.mj2.viewer

import android.content.Intent
import com.obtarel.mj2.viewer.ui.common.ScrollDirection
import com.obtarel.mj2.viewer.usecase.ViewerPreferredOrientation
import java.io.File
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class ViewerViewState(
    val viewState: ViewState,
    val viewContent: ViewContent?,
    val events: Events,
) {
    companion object {
        /**
         * The starting value has no content, both nullable events set to null, and a share state
         * of Init.
         */
        val Init = ViewerViewState(
            viewState = ViewState.Init,
            viewContent = null,
            events = Events(pageTurnEvent = null, didSetFavorite = null, shareState = Events.ShareState.Init),
        )
    }

    enum class ViewState {
        Init,
        Loading,
        Success,
        Failed,
    }

    data class Events(
        val pageTurnEvent: PageTurnEvent?,
        val didSetFavorite: Boolean?,
        val shareState: ShareState,
    ) {
        /**
         * Only Success carries data, the Intent built for sharing; the other states are data-free
         * singletons.
         */
        sealed class ShareState {
            object Init : ShareState()
            object Loading : ShareState()
            data class Success(val intent: Intent) : ShareState()
            object Failed : ShareState()
        }

        enum class PageTurnEvent {
            Next,
            Previous,
        }
    }

    data class ViewContent(
        val title: String,
        val displayVolume: String,
        val scrollDirection: ScrollDirection,
        val landscapeStartWithBlankPage: Boolean,
        val pages: ImmutableList<Page>,
        val endrolls: ImmutableList<Endroll>,
        val showEpisodeAd: Boolean,
        val endPage: EndPage,
        val thumbnailImageUrl: String,
        val viewerSettings: ViewerSettings,
        val episodeData: EpisodeData,
    ) {
        data class EndPage(
            val imageType: ImageType,
            val nextButton: NextButton?,
            val isFavorite: Boolean,
        ) {
            /**
             * A cover image may have a null URL, while Ad carries no data.
             */
            sealed class ImageType {
                data class CoverImage(val imageUrl: String?) : ImageType()
                object Ad : ImageType()
            }
            data class NextButton(
                val volume: String,
            )
        }

        // Pages grouped two per spread, optionally preceded by a blank page
        val landscapePages: ImmutableList<Pair<Page?, Page?>> =
            ((if (landscapeStartWithBlankPage) listOf(null) else emptyList()) + pages)
            .chunked(2).map { it.getOrNull(0) to it.getOrNull(1) }.toImmutableList()

        /**
         * Property initializers run top to bottom, so landscapePages must stay above these counts
         * and the positions that read it. For example, 10 pages, 2 endrolls and an episode ad give
         * 10 + 2 + 1 + 1 = 14.
         */
        val pageCountPortrait: Int = pages.size + endrolls.size + (if (showEpisodeAd) 1 else 0) + 1
        /**
         * With the same content and a leading blank page, 11 items chunk into 6 spreads, so the
         * count is 6 + 2 + 1 + 1 = 10.
         */
        val pageCountLandscape: Int = landscapePages.size + endrolls.size + (if (showEpisodeAd) 1 else 0) + 1

        /**
         * A stored position below 0, or at or beyond pageCountPortrait, falls back to 0. The
         * landscape value below uses the same portrait bound. With 10 pages and a blank page,
         * position 4 maps to (4 + 1) / 2 = 2. Position 11 lies past the pages, so it maps to 6 - 1
         * + (11 - 9) = 7, which is inside the landscape count of 10.
         */
        val lastPageReadPortrait: Int = if (viewerSettings.lastPageRead < 0 || viewerSettings.lastPageRead >= pageCountPortrait) 0
                else viewerSettings.lastPageRead

        // Maps the portrait position to a spread index; positions past the pages keep their offset after the last spread
        val lastPageReadLandscape: Int = if (viewerSettings.lastPageRead < 0 || viewerSettings.lastPageRead >= pageCountPortrait) 0
                else if (viewerSettings.lastPageRead >= pages.size) landscapePages.size - 1 + (viewerSettings.lastPageRead - (pages.size - 1))
                else (viewerSettings.lastPageRead + (if (landscapeStartWithBlankPage) 1 else 0)) / 2

        data class Page(
            val index: Int,
            val file: File,
            val mask: Byte,
        )

        data class Endroll(
            val imageUrl: String,
            val label: String,
            val linkButtonColor: Long,
            val action: Action,
        ) {
            sealed class Action {
                data class Episode(val episodeId: Long) : Action()
                data class Manga(val mangaId: Long, val episodeId: Long) : Action()
                data class ExternalWeb(val url: String) : Action()
                data class InternalWeb(val url: String) : Action()
                data class Coin(val url: String) : Action()
                data class Indies(val mangaId: Long) : Action()
                data class Store(val keyValue: Pair<String, Long>?) : Action()
                object Undefined : Action()
            }
        }

        data class ViewerSettings(
            val lastPageRead: Int,
            val viewerMode: ViewerMode,
            val useVolumeKeys: Boolean,
            val tapToFlip: Boolean,
            val preferredOrientation: ViewerPreferredOrientation,
        ) {
            /**
             * The trailing semicolon ends the constant list so that the operator function can
             * follow.
             */
            enum class ViewerMode {
                Horizontal,
                Vertical,
                ;

                /**
                 * This lets callers write !mode to get the other mode. The when has no else
                 * branch, so adding a third constant makes this expression fail to compile until a
                 * branch for it is added.
                 */
                operator fun not() = when (this) {
                    Vertical -> Horizontal
                    Horizontal -> Vertical
                }
            }
        }

        data class EpisodeData(
            val mangaId: Long,
            val episodeId: Long,
            val nextEpisodeId: Long?,
            val mangaTitle: String,
            val volume: Float,
            val isPreRead: Boolean,
            val isRentalEpisode: Boolean,
            val isLatestEpisode: Boolean,
        )
    }
}
