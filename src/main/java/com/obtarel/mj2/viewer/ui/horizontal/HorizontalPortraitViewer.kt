/*
 * Shows an episode in a horizontal pager with the image pages first, then the endroll link pages,
 * then the end page, with an episode ad slot placed just before the end page when showEpisodeAd is
 * set. The position in the pager is split into ranges by taking away pages.size and then
 * endrolls.size. Logging and rendering test those ranges in the same order, so they always agree.
 * For example, with 10 pages, 2 endrolls and the ad on, positions 0–9 are pages, 10–11 are
 * endrolls, 12 is the ad and 13 onward is the end page. Each image page decodes its own file off
 * the main thread and fades in once the decode ends.
 */
package com.obtarel.mj2.viewer.ui.horizontal

import android.graphics.BitmapFactory
import android.view.View

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

import com.obtarel.mj2.logs.kpi.LocalKpiLogger
import com.obtarel.mj2.viewer.ViewerViewState
import com.obtarel.mj2.viewer.ui.common.BottomButtonType
import com.obtarel.mj2.viewer.ui.common.EndPageLandscape
import com.obtarel.mj2.viewer.ui.common.EndPagePortrait
import com.obtarel.mj2.viewer.ui.common.EndrollPage
import com.obtarel.mj2.viewer.ui.common.EpisodeAdLandscape
import com.obtarel.mj2.viewer.ui.common.EpisodeAdPortrait
import com.obtarel.mj2.viewer.ui.common.LayoutType
import com.obtarel.mj2.viewer.ui.common.LocalFirebaseLogger
import com.obtarel.mj2.viewer.ui.common.ScrollDirection
import com.obtarel.mj2.viewer.ui.common.XorInputStream
import com.obtarel.mj2.viewer.ui.common.ZoomableImage
import com.obtarel.mj2.viewer.ui.common.getResponsiveLayoutType

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import java.io.FileInputStream

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Callbacks onAction1, onAction2 and onAction5 go to every kind of page. onAction3 and onAction4
 * go only to image pages, swapped to match the reading direction. The end-page callbacks reach
 * only the end page.
 */
@Composable
internal fun HorizontalPortraitViewer(
    pages: ImmutableList<ViewerViewState.ViewContent.Page>,
    endrolls: ImmutableList<ViewerViewState.ViewContent.Endroll>,
    episodeData: ViewerViewState.ViewContent.EpisodeData,
    showEpisodeAd: Boolean,
    endPage: ViewerViewState.ViewContent.EndPage,
    episodeAdView: View,
    endPageView: View,
    pagerState: PagerState,
    direction: ScrollDirection,
    bottomButtonIndex: Int,
    onAction1: () -> Unit,
    onAction2: () -> Unit,
    onAction3: () -> Unit,
    onAction4: () -> Unit,
    onAction5: () -> Unit,
    onEndrollClick: (ViewerViewState.ViewContent.Endroll) -> Unit,
    onEndPageAction: () -> Unit,
    onEndPageToggle: (Boolean) -> Unit,
    onEndPageAction2: () -> Unit,
) {
    val kpiLogger = LocalKpiLogger.current
    val firebaseLogger = LocalFirebaseLogger.current

    // Runs again each time currentPage changes, so each page the pager lands on is logged once per
    // visit; a page reached again later is logged again.
    LaunchedEffect(pagerState.currentPage) {
        val index = pagerState.currentPage
        with(HorizontalPortraitViewerLoggerExtensions) {
            when {
                index in pages.indices -> {
                    // Logs the page's own index field, not its position in the pager.
                    kpiLogger.logViewContent(episodeData, pages[index].index)
                }
                index - pages.size in endrolls.indices -> {
                    // Endroll events carry the endroll's position within endrolls, so with 10
                    // pages, pager position 11 logs endroll 1.
                    kpiLogger.logLinkPageView(episodeData, endrolls[index - pages.size], index - pages.size)
                }
                // The episode ad page is not logged as an end page view
                !showEpisodeAd || index - (pages.size + endrolls.size) != 0 -> {
                    // With 10 pages, 2 endrolls and the ad on, position 12 matches no branch and
                    // logs nothing, while 13 logs here.
                    kpiLogger.logEndPageView(episodeData.episodeId)
                    firebaseLogger.logViewContentComp(
                        episodeId = episodeData.episodeId,
                        title = episodeData.mangaTitle,
                        volume = episodeData.volume,
                        isRentalEpisode = episodeData.isRentalEpisode,
                        isLatestEpisode = episodeData.isLatestEpisode,
                    )
                }
            }
        }
    }
    // reverseLayout only mirrors where items are placed on screen; position 0 is still the first
    // page, so the index ranges below hold in both directions.
    HorizontalPager(
        state = pagerState,
        reverseLayout = direction == ScrollDirection.RightToLeft,
    ) { index ->
        when {
            index in pages.indices -> {
                // True while this page is less than one page away from the scroll position
                val isNearby by remember {
                    derivedStateOf {
                        // The signed distance from the scroll position to this page: at
                        // currentPage 3 with fraction 0.4, page 4 gives -0.6 and counts as nearby,
                        // while page 5 gives -1.6 and does not. derivedStateOf lets the page
                        // recompose only when the boolean flips, not on every scroll frame.
                        val offset = pagerState.currentPage - index + pagerState.currentPageOffsetFraction
                        -1f < offset && offset < 1f
                    }
                }
                // For left-to-right reading the two side taps are swapped: the left tap calls
                // onAction4 and the right tap calls onAction3. Right-to-left passes them through
                // unchanged.
                val mappedAction3 = when (direction) {
                    ScrollDirection.LeftToRight -> onAction4
                    ScrollDirection.RightToLeft -> onAction3
                }
                val mappedAction4 = when (direction) {
                    ScrollDirection.LeftToRight -> onAction3
                    ScrollDirection.RightToLeft -> onAction4
                }
                SinglePage(
                    page = pages[index],
                    isNearby = isNearby,
                    onAction1 = onAction1,
                    onAction2 = onAction2,
                    onAction3 = mappedAction3,
                    onAction4 = mappedAction4,
                    onAction5 = onAction5,
                )
            }
            index - pages.size in endrolls.indices -> {
                // The same offset the logger uses, so the endroll shown matches the one logged.
                val endroll = endrolls[index - pages.size]
                EndrollPage(
                    endroll = endroll,
                    type = BottomButtonType.Horizontal(bottomButtonIndex),
                    onClick = { onEndrollClick(endroll) },
                    onPress = onAction1,
                    onPressEventFinished = onAction2,
                    onTapMiddle = onAction5,
                )
            }
            !showEpisodeAd || index - (pages.size + endrolls.size) != 0 -> {
                // Only the portrait end page gets endPageView; the landscape one is built without
                // the view.
                when (getResponsiveLayoutType()) {
                    LayoutType.PORTRAIT -> EndPagePortrait(
                        page = endPage,
                        view = endPageView,
                        onPress = onAction1,
                        onPressEventFinished = onAction2,
                        onTapMiddle = onAction5,
                        onNextClick = onEndPageAction,
                        onFavoriteClick = onEndPageToggle,
                        onShareClick = onEndPageAction2,
                    )

                    LayoutType.LANDSCAPE -> EndPageLandscape(
                        page = endPage,
                        onPress = onAction1,
                        onPressEventFinished = onAction2,
                        onTapMiddle = onAction5,
                        onNextClick = onEndPageAction,
                        onFavoriteClick = onEndPageToggle,
                        onShareClick = onEndPageAction2,
                    )
                }
            }
            else -> {
                // Both ad layouts get the same episodeAdView.
                when (getResponsiveLayoutType()) {
                    LayoutType.PORTRAIT -> EpisodeAdPortrait(
                        view = episodeAdView,
                        onPress = onAction1,
                        onPressEventFinished = onAction2,
                        onTapMiddle = onAction5,
                    )

                    LayoutType.LANDSCAPE -> EpisodeAdLandscape(
                        view = episodeAdView,
                        onPress = onAction1,
                        onPressEventFinished = onAction2,
                        onTapMiddle = onAction5,
                    )
                }
            }
        }
    }
}

@Composable
private fun SinglePage(
    page: ViewerViewState.ViewContent.Page,
    isNearby: Boolean,
    onAction1: () -> Unit,
    onAction2: () -> Unit,
    onAction3: () -> Unit,
    onAction4: () -> Unit,
    onAction5: () -> Unit,
) {
    // Starts null and is remembered without a key, so when page changes the old bitmap stays on
    // screen until the new decode assigns its result.
    var bitmap by remember { mutableStateOf<ImageBitmap?>(null) }
    // Keyed on page so a different page cancels any decode still running and starts a new one.
    LaunchedEffect(page) {
        launch {
            // File reading and decoding run on the IO dispatcher; the result is assigned back in
            // the effect's own coroutine.
            bitmap = withContext(Dispatchers.IO) {
                runCatching {
                    // The file bytes pass through XorInputStream with the page's mask before
                    // BitmapFactory decodes them, and use closes the stream after decoding. Any
                    // exception, including a failure to open the file, is sent to Crashlytics and
                    // leaves bitmap null.
                    XorInputStream(
                        input = FileInputStream(page.file),
                        xorByte = page.mask,
                    ).use(BitmapFactory::decodeStream).asImageBitmap()
                }.onFailure {
                    Firebase.crashlytics.recordException(it)
                }.getOrNull()
            }
        }
    }
    // A null bitmap renders nothing, so the fade goes from empty to the image once loading ends.
    // The empty page still fills the pager, which would otherwise shrink to no height and take no
    // swipe while a page decodes.
    Crossfade(targetState = bitmap, modifier = Modifier.fillMaxSize(), animationSpec = tween(150), label = "single_page") {
        if (it != null) {
            // isNearby flips each time the page enters or leaves the one-page window around the
            // scroll position, which gives ZoomableImage a new resetKey value.
            ZoomableImage(
                bitmap = it,
                resetKey = isNearby,
                onPress = onAction1,
                onPressEventFinished = onAction2,
                onTapLeft = onAction3,
                onTapRight = onAction4,
                onTapMiddle = onAction5,
            )
        }
    }
}
