/*
 * Lays out the landscape horizontal reader, with a pager of page pairs and the overlay drawn on
 * top of it. When reading right-to-left, the page pairs from content are swapped so the pager's
 * order matches the on-screen order. The pager position is reported out through onPageUpdate. It
 * is pushed in by changes to initialPosition and by one-shot page-turn events, each of which is
 * consumed right after its scroll is launched. Taps at the edges either flip pages or fall back to
 * onCenterTap, depending on the tapToFlip setting.
 */
package com.obtarel.mj2.viewer.ui.horizontal

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import com.obtarel.mj2.viewer.ViewerViewState
import com.obtarel.mj2.viewer.ViewerViewState.Events
import com.obtarel.mj2.viewer.ViewerViewState.ViewContent as Content
import com.obtarel.mj2.viewer.ui.common.Overlay
import com.obtarel.mj2.viewer.ui.common.OverlayState
import com.obtarel.mj2.viewer.ui.common.ScrollDirection
import com.obtarel.mj2.viewer.ui.common.scrollToNextPage
import com.obtarel.mj2.viewer.ui.common.scrollToPreviousPage
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

@Composable
fun HorizontalLandscapeScreen(
    content: Content,
    event: Events.PageTurnEvent?,
    view: View,
    secondView: View,
    initialPosition: Int,
    state: OverlayState,
    onTap: () -> Unit,
    onBack: () -> Unit,
    onPress: () -> Unit,
    onPressEventFinished: () -> Unit,
    onCenterTap: () -> Unit,
    onOverlayDismiss: () -> Unit,
    onPageUpdate: (Int) -> Unit,
    onEndrollClick: (Content.Endroll) -> Unit,
    onEndPageClick: () -> Unit,
    onFullscreenChange: (Boolean) -> Unit,
    onSettingsClick: () -> Unit,
    onConsumePageTurnEvent: () -> Unit
) {
    // A new landscapePages list or a change to scrollDirection rebuilds this.
    val pages by remember(content.landscapePages, content.scrollDirection) {
        // For RightToLeft each pair (A, B) becomes (B, A), and for LeftToRight the pairs pass
        // through unchanged; the result is made immutable for the viewer.
        derivedStateOf {
            when (content.scrollDirection) {
                ScrollDirection.RightToLeft -> {
                    content.landscapePages.map { pair -> pair.second to pair.first }
                }

                ScrollDirection.LeftToRight -> {
                    content.landscapePages
                }
            }.toImmutableList()
        }
    }
    val scope = rememberCoroutineScope()
    // The page count is given as a lambda that reads content.pageCountLandscape, and initialPage
    // only seeds the state when it is first created.
    val pagerState = rememberPagerState(
        initialPage = initialPosition,
        pageCount = { content.pageCountLandscape }
    )
    // This restarts whenever initialPosition changes. The check skips a redundant scroll when the
    // pager is already there, as on first composition, where initialPage equals initialPosition.
    LaunchedEffect(initialPosition) {
        if (pagerState.currentPage != initialPosition) {
            pagerState.scrollToPage(initialPosition)
        }
        // ページ更新は別のLaunchedEffectで
    }
    // ページ変更の監視
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page once at start and then each distinct change, so
        // onPageUpdate also fires for the initial page.
        snapshotFlow { pagerState.currentPage }
            .collect { currentPageIndex ->
                onPageUpdate(currentPageIndex)
            }
    }
    // The scroll is launched in the composition scope rather than in this effect. Because of this,
    // it is not cancelled when the event key changes, for example after consumption, and the
    // effect restarts.
    LaunchedEffect(event) {
        when (event) {
            Events.PageTurnEvent.Next -> {
                onPress()
                onPressEventFinished()
                scope.launch { pagerState.scrollToNextPage() }
                onConsumePageTurnEvent()
            }

            Events.PageTurnEvent.Previous -> {
                onPress()
                onPressEventFinished()
                scope.launch { pagerState.scrollToPreviousPage() }
                onConsumePageTurnEvent()
            }

            null -> {}
        }
    }
    // The lambda is remembered with content as a key, so it sees the current tapToFlip value
    // whenever content changes. With tapToFlip off, both edge taps act as a center tap.
    val onNextTap: () -> Unit = remember(content, scope, onCenterTap, pagerState) {
        {
            if (content.viewerSettings.tapToFlip) {
                scope.launch { pagerState.scrollToNextPage() }
            } else {
                onCenterTap()
            }
        }
    }
    val onPreviousTap: () -> Unit = remember(content, scope, onCenterTap, pagerState) {
        {
            if (content.viewerSettings.tapToFlip) {
                scope.launch { pagerState.scrollToPreviousPage() }
            } else {
                onCenterTap()
            }
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The viewer's callback names differ from this screen's: onTap receives onPress,
        // onLongPress receives onCenterTap, and resetViewerEvent receives the animated footer
        // height truncated to an Int.
        HorizontalLandscapeViewer(
            pageGroups = pages,
            endrolls = content.endrolls,
            episodeData = content.episodeData,
            isDisplayEpisodeAd = content.showEpisodeAd,
            endPage = content.endPage,
            episodeAdLandscapeView = view,
            episodeAdPortraitView = secondView,
            state = pagerState,
            scrollDirection = content.scrollDirection,
            resetViewerEvent = state.animatedFooterHeight().value.toInt(),
            onTap = onPress,
            onDoubleTap = onPressEventFinished,
            onNextPage = onNextTap,
            onPreviousPage = onPreviousTap,
            onLongPress = onCenterTap,
            onEndrollLinkClick = onEndrollClick,
            onNextEpisode = onEndPageClick,
            setFollowStatus = onFullscreenChange,
            onBackToTop = onSettingsClick
        )
        // The overlay's page index comes from initialPosition, not from pagerState.currentPage.
        // Its page changes go to onPageUpdate, the same callback as pager swipes.
        Overlay(
            title = content.title,
            subtitle = content.displayVolume,
            currentPageIndex = initialPosition,
            pageCount = content.pageCountLandscape,
            direction = content.scrollDirection,
            mode = Content.ViewerSettings.ViewerMode.Horizontal,
            overlayState = state,
            onBackClick = onTap,
            onFirstMenuClick = onBack,
            onSecondMenuClick = onOverlayDismiss,
            onPageChange = onPageUpdate
        )
    }
}
