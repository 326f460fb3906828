/*
 * Translates viewer UI events into KPI records sent through KpiLogger extension functions.
 * Link-page taps map the viewer's Endroll action onto the matching LinkPage action. Each end-page
 * button sends one ViewerEndPage event keyed by manga id.
 */
package com.obtarel.mj2.viewer

import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.logs.kpi.logs.LinkPage
import com.obtarel.mj2.logs.kpi.logs.ViewerEndPage

object ViewerActivityLoggerExtensions {

    /**
     * index is forwarded unchanged into TapLink alongside the episode id.
     */
    fun KpiLogger.logLinkPageTapLink(
        episodeId: Long,
        endroll: ViewerViewState.ViewContent.Endroll,
        index: Int
    ) {
        // The when is used as an expression without else, so it must cover every Endroll action; a
        // new action type will not compile until it is mapped here.
        val action = when (endroll.action) {
            is ViewerViewState.ViewContent.Endroll.Action.Coin -> LinkPage.Action.Coin(endroll.action.url)
            is ViewerViewState.ViewContent.Endroll.Action.Episode -> LinkPage.Action.Episode(
                endroll.action.episodeId
            )

            is ViewerViewState.ViewContent.Endroll.Action.ExternalWeb -> LinkPage.Action.Web(
                endroll.action.url,
                true
            )

            is ViewerViewState.ViewContent.Endroll.Action.InternalWeb -> LinkPage.Action.Web(endroll.action.url, false)
            is ViewerViewState.ViewContent.Endroll.Action.Manga -> LinkPage.Action.Manga(endroll.action.mangaId)
            is ViewerViewState.ViewContent.Endroll.Action.Indies -> LinkPage.Action.Indies(endroll.action.mangaId)
            is ViewerViewState.ViewContent.Endroll.Action.Store -> LinkPage.Action.Store(endroll.action.keyValue)
            // Undefined is matched by equality rather than with is, as a single object.
            ViewerViewState.ViewContent.Endroll.Action.Undefined -> LinkPage.Action.Undefined
        }
        send(
            LinkPage.TapLink(
                episodeId,
                index,
                action
            )
        )
    }

    /**
     * The read-next tap is logged as ViewerEndPage.TapReadButton.
     */
    fun KpiLogger.logEndPageTapReadNext(mangaId: Long) {
        send(ViewerEndPage.TapReadButton(mangaId))
    }

    fun KpiLogger.logEndPageTapFavButton(mangaId: Long, favOn: Boolean) {
        send(ViewerEndPage.TapFavButton(mangaId, favOn))
    }

    fun KpiLogger.logEndPageTapShareButton(mangaId: Long) {
        send(ViewerEndPage.TapShareButton(mangaId))
    }
}
