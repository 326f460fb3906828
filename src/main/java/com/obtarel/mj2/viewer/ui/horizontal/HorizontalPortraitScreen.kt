/*
 * Shows a horizontally paged portrait reader, with HorizontalPortraitViewer drawing the pages and
 * the Overlay drawn on top of it. Both share one pager state that starts at initialPosition.
 * Effects keep the pager and the caller in step: a new initialPosition scrolls the pager, changes
 * of the current page go out through onPageUpdate, and each page-turn event runs as a press, a
 * scroll, then consumption. The tap handlers either flip a page or pass on a plain tap, depending
 * on the tapToFlip setting.
 */
package com.obtarel.mj2.viewer.ui.horizontal

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import com.obtarel.mj2.viewer.ViewerViewState
import com.obtarel.mj2.viewer.ui.common.Overlay
import com.obtarel.mj2.viewer.ui.common.OverlayState
import com.obtarel.mj2.viewer.ui.common.scrollToNextPage
import com.obtarel.mj2.viewer.ui.common.scrollToPreviousPage
import kotlinx.coroutines.launch

@Composable
internal fun HorizontalPortraitScreen(
    content: ViewerViewState.ViewContent,
    event: ViewerViewState.Events.PageTurnEvent?,
    view: View,
    otherView: View,
    initialPosition: Int,
    state: OverlayState,
    onSettingsClick: () -> Unit,
    onBookmarkClick: () -> Unit,
    onPress: () -> Unit,
    onPressEventFinished: () -> Unit,
    onTap: () -> Unit,
    onOverlayAction: () -> Unit,
    onPageUpdate: (position: Int) -> Unit,
    onEndrollSelect: (ViewerViewState.ViewContent.Endroll) -> Unit,
    onEndrollDismiss: () -> Unit,
    onFooterVisibilityChange: (Boolean) -> Unit,
    onReadingStart: () -> Unit,
    onConsumePageTurnEvent: () -> Unit,
) {
    val scope = rememberCoroutineScope()

    // The pageCount lambda is read each time it is needed, so a new content.pageCountPortrait
    // changes the count without recreating the state; initialPage only applies when the state is
    // first created.
    val pagerState = rememberPagerState(
        initialPage = initialPosition,
        pageCount = { content.pageCountPortrait },
    )

    // Runs again whenever initialPosition changes. The guard skips the scroll when the pager is
    // already there, for example when the caller passes back the page 5 it was just told about.
    LaunchedEffect(initialPosition) {
        if (pagerState.currentPage != initialPosition) {
            pagerState.scrollToPage(initialPosition)
        }
    }
    // snapshotFlow emits only when currentPage takes a new value, so settling on the same page
    // does not call onPageUpdate again.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            onPageUpdate(page)
        }
    }

    // The scroll is launched in the composition scope instead of running inside this effect. That
    // lets onConsumePageTurnEvent run at once, and if consuming changes event and restarts this
    // effect, the animation already started is not cancelled with it.
    LaunchedEffect(event) {
        when (event) {
            ViewerViewState.Events.PageTurnEvent.Next -> {
                onPress()
                onPressEventFinished()
                scope.launch {
                    pagerState.scrollToNextPage()
                }
                onConsumePageTurnEvent()
            }

            ViewerViewState.Events.PageTurnEvent.Previous -> {
                onPress()
                onPressEventFinished()
                scope.launch {
                    pagerState.scrollToPreviousPage()
                }
                onConsumePageTurnEvent()
            }

            null -> Unit
        }
    }

    // content is a key, so the lambda is rebuilt when the settings change and always reads the
    // current tapToFlip value.
    val onTapNextPage: () -> Unit = remember(content, scope, pagerState, onTap) {
        {
            if (content.viewerSettings.tapToFlip) {
                scope.launch { pagerState.scrollToNextPage() }
            } else {
                onTap()
            }
        }
    }
    val onTapPreviousPage: () -> Unit =
        remember(content, scope, pagerState, onTap) {
            {
                if (content.viewerSettings.tapToFlip) {
                    scope.launch { pagerState.scrollToPreviousPage() }
                } else {
                    onTap()
                }
            }
        }

    Box(modifier = Modifier.fillMaxSize()) {
        HorizontalPortraitViewer(
            pages = content.pages,
            endrolls = content.endrolls,
            episodeData = content.episodeData,
            showEpisodeAd = content.showEpisodeAd,
            endPage = content.endPage,
            episodeAdView = view,
            endPageView = otherView,
            pagerState = pagerState,
            direction = content.scrollDirection,
            bottomButtonIndex = state.animatedFooterHeight().value.toInt(),
            onAction1 = onPress,
            onAction2 = onPressEventFinished,
            onAction3 = onTapNextPage,
            onAction4 = onTapPreviousPage,
            onAction5 = onTap,
            onEndrollClick = onEndrollSelect,
            onEndPageAction = onEndrollDismiss,
            onEndPageToggle = onFooterVisibilityChange,
            onEndPageAction2 = onReadingStart,
        )
        // The Overlay takes initialPosition rather than pagerState.currentPage as its page index,
        // so its indicator shows the caller's position, which catches up through onPageUpdate.
        Overlay(
            title = content.title,
            subtitle = content.displayVolume,
            currentPageIndex = initialPosition,
            pageCount = content.pageCountPortrait,
            direction = content.scrollDirection,
            mode = ViewerViewState.ViewContent.ViewerSettings.ViewerMode.Horizontal,
            overlayState = state,
            onBackClick = onSettingsClick,
            onFirstMenuClick = onBookmarkClick,
            onSecondMenuClick = onOverlayAction,
            onPageChange = onPageUpdate,
        )
    }
}
