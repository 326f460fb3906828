/*
 * Builds KPI log events for the landscape, horizontally paged viewer and passes each to
 * KpiLogger.send. Each extension takes ids from the viewer state, adds the values fixed for this
 * layout and sends one event. No state is kept between calls, so they can be called in any order.
 */
package com.obtarel.mj2.viewer.ui.horizontal

import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.logs.kpi.logs.LinkPage
import com.obtarel.mj2.logs.kpi.logs.MiscLogs
import com.obtarel.mj2.logs.kpi.logs.ViewerEndPage
import com.obtarel.mj2.viewer.ViewerViewState

/**
 * The functions are member extensions on KpiLogger, so callers reach them by importing them from
 * this object or inside with(HorizontalLandscapeViewerLoggerExtensions). The other viewer objects
 * use the same names, so importing two of them in one file makes the calls ambiguous.
 */
internal object HorizontalLandscapeViewerLoggerExtensions {

    fun KpiLogger.logEndPageView(episodeId: Long) {
        send(ViewerEndPage.View(episodeId))
    }

    fun KpiLogger.logLinkPageView(
        episodeData: ViewerViewState.ViewContent.EpisodeData,
        endroll: ViewerViewState.ViewContent.Endroll,
        page: Int
    ) {
        val episodeId = episodeData.episodeId
        // The when has no else branch and is used as a value, so it must cover every endroll
        // action for this to compile. ExternalWeb and InternalWeb both become LinkPage.Action.Web
        // and differ only in openExternalBrowser.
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
        // page is sent as the index unchanged, with no range check.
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
        // Integer division drops the milliseconds, so 12345678 ms is sent as 12345 seconds.
        val viewSeconds = System.currentTimeMillis() / 1000L
        // Orientation and scroll direction are constants for this viewer, not read from the
        // device.
        val orientation = MiscLogs.Orientation.Landscape
        val scrollOrientation = MiscLogs.ScrollOrientation.Horizontal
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
