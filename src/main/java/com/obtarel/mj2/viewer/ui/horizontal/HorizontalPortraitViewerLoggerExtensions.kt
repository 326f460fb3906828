/*
 * Builds KPI log events for the portrait, horizontally paged viewer and passes each to
 * KpiLogger.send. The three extensions each map viewer state plus this layout's fixed values into
 * one event and send it at once. Nothing is stored, so call order does not matter.
 */
package com.obtarel.mj2.viewer.ui.horizontal

import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.logs.kpi.logs.LinkPage
import com.obtarel.mj2.logs.kpi.logs.MiscLogs
import com.obtarel.mj2.logs.kpi.logs.ViewerEndPage
import com.obtarel.mj2.viewer.ViewerViewState

/**
 * Callers use these member extensions on KpiLogger by importing them from this object or inside
 * with(HorizontalPortraitViewerLoggerExtensions). The landscape and vertical objects declare the
 * same names, so only one set should be imported per file to avoid ambiguity.
 */
internal object HorizontalPortraitViewerLoggerExtensions {

    fun KpiLogger.logEndPageView(episodeId: Long) {
        send(ViewerEndPage.View(episodeId))
    }

    fun KpiLogger.logLinkPageView(
        episodeData: ViewerViewState.ViewContent.EpisodeData,
        endroll: ViewerViewState.ViewContent.Endroll,
        page: Int
    ) {
        val episodeId = episodeData.episodeId
        // The when is an expression with no else, so adding an endroll action breaks compilation
        // until it is mapped here. Both web actions map to LinkPage.Action.Web, and
        // openExternalBrowser records which one it was.
        val action = when (val action = endroll.action) {
            is ViewerViewState.ViewContent.Endroll.Action.ExternalWeb -> {
                LinkPage.Action.Web(
                    url = action.url,
                    openExternalBrowser = true
                )
            }
            is ViewerViewState.ViewContent.Endroll.Action.InternalWeb -> {
                LinkPage.Action.Web(
                    url = action.url,
                    openExternalBrowser = false
                )
            }
            is ViewerViewState.ViewContent.Endroll.Action.Store -> {
                LinkPage.Action.Store(keyValue = action.keyValue)
            }
            is ViewerViewState.ViewContent.Endroll.Action.Indies -> {
                LinkPage.Action.Indies(mangaId = action.mangaId)
            }
            is ViewerViewState.ViewContent.Endroll.Action.Episode -> {
                LinkPage.Action.Episode(contentId = action.episodeId)
            }
            is ViewerViewState.ViewContent.Endroll.Action.Manga -> {
                LinkPage.Action.Manga(mangaId = action.mangaId)
            }
            is ViewerViewState.ViewContent.Endroll.Action.Coin -> {
                LinkPage.Action.Coin(url = action.url)
            }
            ViewerViewState.ViewContent.Endroll.Action.Undefined -> {
                LinkPage.Action.Undefined
            }
        }
        // The page number is passed through as index without any check.
        send(
            LinkPage.View(
                fromContentId = episodeId,
                index = page,
                action = action
            )
        )
    }

    fun KpiLogger.logViewContent(
        episodeData: ViewerViewState.ViewContent.EpisodeData,
        page: Int
    ) {
        val episodeId = episodeData.episodeId
        // Whole seconds come from integer division, so 98765432 ms is logged as 98765.
        val viewSeconds = System.currentTimeMillis() / 1000L
        // Portrait with horizontal scrolling is the fixed pair that tells this viewer's events
        // apart from the landscape one.
        val orientation = MiscLogs.Orientation.Portrait
        val scrollOrientation = MiscLogs.ScrollOrientation.Horizontal
        val isPreRead = episodeData.isPreRead
        // isNewViewer is always true here.
        val isConnectedExternalDisplay = true
        send(
            MiscLogs.ViewContent(
                contentId = episodeId,
                page = page,
                orientation = orientation,
                unixTime = viewSeconds,
                scrollOrientation = scrollOrientation,
                isPreRead = isPreRead,
                isNewViewer = isConnectedExternalDisplay
            )
        )
    }
}
