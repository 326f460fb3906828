/*
 * Hosts the comic viewer and picks a horizontal landscape, horizontal portrait or vertical layout
 * from the viewer mode and the orientation state. It keeps two saveable page positions, one for
 * single pages and one for landscape spreads, and each layout's page callback updates both so
 * switching layouts resumes at the matching place. One overlay state is shared by all layouts, and
 * the toolbar being visible switches full-screen mode off. Local flags decide whether the first
 * automatic overlay hide and tap-to-show still apply once the user has touched the screen.
 */
package com.obtarel.mj2.viewer.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext

import com.applovin.mediation.ads.MaxAdView
import com.obtarel.mj2.viewer.ViewerViewState
import com.obtarel.mj2.viewer.ViewerViewState.ViewContent.ViewerSettings.ViewerMode
import com.obtarel.mj2.viewer.ui.common.disableFullScreen
import com.obtarel.mj2.viewer.ui.common.enableFullScreen
import com.obtarel.mj2.viewer.ui.common.rememberOverlayState
import com.obtarel.mj2.viewer.ui.common.setOnSystemUiVisibilityListener
import com.obtarel.mj2.viewer.ui.horizontal.HorizontalLandscapeScreen
import com.obtarel.mj2.viewer.ui.horizontal.HorizontalPortraitScreen
import com.obtarel.mj2.viewer.ui.vertical.VerticalScreen

import kotlinx.coroutines.delay

/**
 * Used both for the automatic hide after the screen opens and for how long the direction indicator
 * stays up after a mode change.
 */
private const val OVERLAY_HIDE_DELAY_MS = 1250L

/**
 * Only the page callbacks write the two page positions, and each also reports the portrait index
 * through onPageReadUpdate.
 */
@Composable
fun ViewerScreen(
    content: ViewerViewState.ViewContent,
    event: ViewerViewState.Events.PageTurnEvent?,
    adView: MaxAdView,
    secondAdView: MaxAdView,
    onBackPress: () -> Unit,
    onRetry: () -> Unit,
    onTapStyleSwitch: () -> Unit,
    onPageReadUpdate: (Int) -> Unit,
    onEndrollLinkTap: (ViewerViewState.ViewContent.Endroll) -> Unit,
    onEndReadNext: () -> Unit,
    onEndFavButtonTap: (Boolean) -> Unit,
    onEndShareButtonTap: () -> Unit,
    onConsumePageTurnEvent: () -> Unit,
) {
    // Holds a boolean state; when it changes, the horizontal branch switches between the landscape
    // and portrait screens.
    val isLandscape = showLandscapeState(userSetting = content.viewerSettings.preferredOrientation)

    // rememberSaveable keeps both positions across recreation such as rotation, so the content
    // values only seed the first composition.
    val pagePortrait = rememberSaveable { mutableIntStateOf(content.lastPageReadPortrait) }
    val pageLandscape = rememberSaveable { mutableIntStateOf(value = content.lastPageReadLandscape) }
    val overlayState = rememberOverlayState()
    val context = LocalContext.current

    // Keyed on visibility, so each toolbar show or hide runs once: a visible toolbar leaves full
    // screen and stops the listener, and a hidden one does the reverse.
    LaunchedEffect(key1 = overlayState.toolbarVisible.value) {
        if (overlayState.toolbarVisible.value) {
            setOnSystemUiVisibilityListener(context, enabled = false)
            disableFullScreen(context)
        } else {
            setOnSystemUiVisibilityListener(context, enabled = true)
            enableFullScreen(context)
        }
    }

    // Set to false by any user-driven show or hide, so the delayed initial hide below does not
    // override what the user chose.
    val proceedWithInitialOverlayHide = remember { mutableStateOf(value = true) }

    // Runs once per composition lifetime; if the user has already toggled the overlay within the
    // delay, it does nothing.
    LaunchedEffect(key1 = Unit) {
        delay(timeMillis = OVERLAY_HIDE_DELAY_MS)
        if (proceedWithInitialOverlayHide.value) {
            overlayState.hideAll()
            proceedWithInitialOverlayHide.value = false
        }
    }

    // Last mode the indicator was shown for; the first composition stores the current mode, so the
    // indicator does not appear on open.
    val viewerModeState = remember { mutableStateOf(content.viewerSettings.viewerMode) }

    // A new mode cancels and restarts this effect, and because viewerModeState is updated only
    // after the delay, the restarted run still sees a difference and shows the indicator again.
    LaunchedEffect(key1 = content.viewerSettings.viewerMode) {
        if (viewerModeState.value != content.viewerSettings.viewerMode) {
            overlayState.showDirectionIndicator()

            delay(timeMillis = OVERLAY_HIDE_DELAY_MS)

            overlayState.hideAll()

            viewerModeState.value = content.viewerSettings.viewerMode
        }
    }

    // Cleared when a press hides the overlay, so a tap in the same gesture does not reopen the
    // toolbar before resetShowToolbarOnTap runs.
    val showToolbarOnTap = remember { mutableStateOf(value = true) }

    val hideOverlayIfShown = {
        if (overlayState.toolbarVisible.value) {
            showToolbarOnTap.value = false
            overlayState.hideAll()
            proceedWithInitialOverlayHide.value = false
        }
        Unit
    }

    val showToolbarIfHidden = {
        if (!overlayState.toolbarVisible.value && showToolbarOnTap.value) {
            overlayState.showToolbar()
            proceedWithInitialOverlayHide.value = false
        }
        Unit
    }

    val resetShowToolbarOnTap = {
        showToolbarOnTap.value = true
        Unit
    }

    // Each branch supplies its own mapping between portrait and landscape indices, so the other
    // position stays in step whichever layout is active.
    when (content.viewerSettings.viewerMode) {
        ViewerMode.Horizontal -> {
            if (isLandscape.value) {
                // Captures the portrait page when the landscape layout first composes, so the
                // mapping below can keep that exact page if it lies inside the selected spread.
                val pageIndex = remember { mutableIntStateOf(value = pagePortrait.intValue) }
                // Maps a landscape spread index to the matching portrait page index
                val calculatePortraitPage = { index: Int ->
                    when {
                        // Indices at or past the spread count refer to pages after the content,
                        // for example end or ad pages, and map one to one after the last portrait
                        // page; with 10 pages and 6 spreads, index 7 maps to 9 + (7 - 5) = 11.
                        index < content.landscapePages.size -> {
                            if (pageIndex.intValue < content.pages.size) {
                                // With a leading blank page, spread 2 covers portrait pages 3 and
                                // 4; if the saved page is 4 it is kept, and otherwise the left
                                // page 3 is used. Spread 0 gives -1, which is clamped to 0.
                                val offset = if (content.landscapeStartWithBlankPage) 1 else 0
                                val nextIndex = when (pageIndex.intValue) {
                                    (index * 2) - offset,
                                    (index * 2) + 1 - offset,
                                    -> pageIndex.intValue

                                    else -> (index * 2 - offset).coerceAtLeast(0)
                                }
                                nextIndex
                            } else {
                                (index * 2 - if (content.landscapeStartWithBlankPage) 1 else 0)
                                    .coerceAtLeast(0)
                            }
                        }

                        else -> {
                            (content.pages.size - 1) +
                                (index - (content.landscapePages.size - 1))
                        }
                    }
                }

                // Reaching the last spread shows the toolbar so the end controls are reachable.
                val landscapePageSelected = { index: Int ->
                    pageLandscape.intValue = index
                    val portraitIndex = calculatePortraitPage(index)
                    pagePortrait.intValue = portraitIndex
                    onPageReadUpdate(portraitIndex)
                    if (index == content.pageCountLandscape - 1) {
                        overlayState.showToolbar()
                    }
                }

                // Starts at the saved spread, so returning from portrait opens the spread computed
                // by portraitPageSelected.
                HorizontalLandscapeScreen(
                    content = content,
                    event = event,
                    view = adView,
                    secondView = secondAdView,
                    initialPosition = pageLandscape.intValue,
                    state = overlayState,
                    onTap = onBackPress,
                    onBack = onRetry,
                    onPress = hideOverlayIfShown,
                    onPressEventFinished = resetShowToolbarOnTap,
                    onCenterTap = showToolbarIfHidden,
                    onOverlayDismiss = onTapStyleSwitch,
                    onPageUpdate = landscapePageSelected,
                    onEndrollClick = onEndrollLinkTap,
                    onEndPageClick = onEndReadNext,
                    onFullscreenChange = onEndFavButtonTap,
                    onSettingsClick = onEndShareButtonTap,
                    onConsumePageTurnEvent = onConsumePageTurnEvent
                )
            } else {
                val portraitPageSelected = { index: Int ->
                    pagePortrait.intValue = index
                    pageLandscape.intValue = when {
                        // Integer division pairs pages into spreads: with a blank first page, page
                        // 3 gives (3 + 1) / 2 = 2, and without it page 3 gives 1.
                        index < content.pages.size -> {
                            val offset = if (content.landscapeStartWithBlankPage) 1 else 0
                            (index + offset) / 2
                        }

                        else -> {
                            // Reverse of the landscape trailing-page mapping: with 10 pages and 6
                            // spreads, index 11 gives 5 + (11 - 9) = 7.
                            content.landscapePages.size - 1 + (index - (content.pages.size - 1))
                        }
                    }
                    onPageReadUpdate(index)
                    if (index == content.pageCountPortrait - 1) {
                        // Shows the toolbar on the last portrait page, counted by
                        // pageCountPortrait and so including any pages after the content.
                        overlayState.showToolbar()
                    }
                }

                HorizontalPortraitScreen(
                    content = content,
                    event = event,
                    view = adView,
                    otherView = secondAdView,
                    initialPosition = pagePortrait.intValue,
                    state = overlayState,
                    onSettingsClick = onBackPress,
                    onBookmarkClick = onRetry,
                    onPress = hideOverlayIfShown,
                    onPressEventFinished = resetShowToolbarOnTap,
                    onTap = showToolbarIfHidden,
                    onOverlayAction = onTapStyleSwitch,
                    onPageUpdate = portraitPageSelected,
                    onEndrollSelect = onEndrollLinkTap,
                    onEndrollDismiss = onEndReadNext,
                    onFooterVisibilityChange = onEndFavButtonTap,
                    onReadingStart = onEndShareButtonTap,
                    onConsumePageTurnEvent = onConsumePageTurnEvent
                )
            }
        }

        ViewerMode.Vertical -> {
            // Keeps the landscape position in step so a later switch to horizontal landscape opens
            // the matching spread.
            val verticalPageSelected = { index: Int ->
                pagePortrait.intValue = index
                pageLandscape.intValue = when {
                    index < content.pages.size -> {
                        // Pairs pages as index / 2 without the blank-page offset, so page 3 maps
                        // to spread 1 whatever landscapeStartWithBlankPage is.
                        index / 2
                    }

                    else -> {
                        // Same trailing-page mapping as the portrait layout, placing pages after
                        // the content past the last spread.
                        content.landscapePages.size - 1 +
                            (index - (content.pages.size - 1))
                    }
                }
                onPageReadUpdate(index)
                if (index == content.pageCountPortrait - 1) {
                    overlayState.showToolbar()
                }
            }

            // Starts at the shared portrait position, so switching modes keeps the reader on the
            // same page.
            VerticalScreen(
                content = content,
                event = event,
                view = adView,
                secondView = secondAdView,
                initialPosition = pagePortrait.intValue,
                overlayState = overlayState,
                onBackPressed = onBackPress,
                onSettingsClick = onRetry,
                onPress = hideOverlayIfShown,
                onPressEventFinished = resetShowToolbarOnTap,
                onTap = showToolbarIfHidden,
                onPageUpdate = verticalPageSelected,
                onFinish = onTapStyleSwitch,
                onEndrollSelected = onEndrollLinkTap,
                onEpisodeClick = onEndReadNext,
                onShowEpisodeAd = onEndFavButtonTap,
                onNextEpisode = onEndShareButtonTap,
                onConsumePageTurnEvent = onConsumePageTurnEvent
            )
        }
    }
}
