/*
 * Builds KPI log events for the vertically scrolling viewer and passes each to KpiLogger.send.
 * Each extension reads ids from the viewer state, adds this viewer's fixed orientation values and
 * sends exactly one event. The object keeps no state, so the functions can run in any order.
 */
package com.obtarel.mj2.viewer.ui.vertical

import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.logs.kpi.logs.LinkPage
import com.obtarel.mj2.logs.kpi.logs.MiscLogs
import com.obtarel.mj2.logs.kpi.logs.ViewerEndPage
import com.obtarel.mj2.viewer.ViewerViewState

/**
 * These are member extensions on KpiLogger, so they are usable only after importing them from this
 * object or inside with(VerticalViewerLoggerExtensions). The horizontal objects use the same
 * names, and importing both into one file makes calls ambiguous.
 */
internal object VerticalViewerLoggerExtensions {

    fun KpiLogger.logEndPageView(episodeId: Long) {
        send(ViewerEndPage.View(episodeId))
    }

    fun KpiLogger.logLinkPageView(
        episodeData: ViewerViewState.ViewContent.EpisodeData,
        endroll: ViewerViewState.ViewContent.Endroll,
        page: Int
    ) {
        val episodeId = episodeData.episodeId
        // Used as a value with no else branch, the when must name every endroll action or the code
        // will not compile. ExternalWeb sets openExternalBrowser to true and InternalWeb sets it
        // to false on the same Web action.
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
        // The index is the caller's page, unchanged and unchecked.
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
        // Dividing by 1000 truncates, so 5000999 ms becomes 5000 seconds.
        val viewSeconds = System.currentTimeMillis() / 1000L
        // Portrait with vertical scrolling is fixed for this viewer regardless of the device's
        // rotation.
        val orientation = MiscLogs.Orientation.Portrait
        val scrollOrientation = MiscLogs.ScrollOrientation.Vertical
        val isPreRead = episodeData.isPreRead
        // isNewViewer is sent as true on every call.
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
