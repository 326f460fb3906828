/*
 * Shows a manga episode in a horizontal pager whose indices run in a fixed order: two-page
 * spreads, then endroll link pages, then an optional episode ad, then an end page. The main
 * composable uses the same index ranges twice. It picks what to draw at each index, and on each
 * change of the current page it sends KPI and Firebase view events. Spread pages decode their two
 * images on the IO dispatcher, join them side by side into one bitmap and crossfade it in once
 * ready. Reading direction flips the pager and swaps which edge tap goes to the previous or next
 * page.
 */
package com.obtarel.mj2.viewer.ui.horizontal

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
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
import com.obtarel.mj2.viewer.ViewerViewState.ViewContent
import com.obtarel.mj2.viewer.ui.common.BottomButtonType
import com.obtarel.mj2.viewer.ui.common.EndPageLandscape
import com.obtarel.mj2.viewer.ui.common.EndPagePortrait
import com.obtarel.mj2.viewer.ui.common.EndrollPage
import com.obtarel.mj2.viewer.ui.common.EpisodeAdLandscape
import com.obtarel.mj2.viewer.ui.common.EpisodeAdPortrait
import com.obtarel.mj2.viewer.ui.common.LayoutType
import com.obtarel.mj2.viewer.ui.common.LocalFirebaseLogger
import com.obtarel.mj2.viewer.ui.common.getResponsiveLayoutType
import com.obtarel.mj2.viewer.ui.common.ScrollDirection
import com.obtarel.mj2.viewer.ui.common.XorInputStream
import com.obtarel.mj2.viewer.ui.common.ZoomableImage
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import java.io.FileInputStream

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Index layout example: with 5 page groups, 2 endrolls and the ad shown, indices 0–4 are spreads,
 * 5–6 are endrolls 0 and 1, 7 is the ad and any later index is the end page; without the ad, index
 * 7 is already the end page.
 */
@Composable
internal fun HorizontalLandscapeViewer(
    pageGroups: ImmutableList<Pair<ViewContent.Page?, ViewContent.Page?>>,
    endrolls: ImmutableList<ViewContent.Endroll>,
    episodeData: ViewContent.EpisodeData,
    isDisplayEpisodeAd: Boolean,
    endPage: ViewContent.EndPage,
    episodeAdLandscapeView: View,
    episodeAdPortraitView: View,
    state: PagerState,
    scrollDirection: ScrollDirection,
    resetViewerEvent: Int,
    onTap: () -> Unit,
    onDoubleTap: () -> Unit,
    onNextPage: () -> Unit,
    onPreviousPage: () -> Unit,
    onLongPress: () -> Unit,
    onEndrollLinkClick: (ViewContent.Endroll) -> Unit,
    onNextEpisode: () -> Unit,
    setFollowStatus: (Boolean) -> Unit,
    onBackToTop: () -> Unit,
) {
    val kpiLogger = LocalKpiLogger.current
    val firebaseLogger = LocalFirebaseLogger.current

    // Restarts on every current-page change, cancelling the previous run. pageGroups, endrolls and
    // the ad flag are not keys, so changing them while the page stays put logs nothing new.
    LaunchedEffect(state.currentPage) {
        val currentPage = state.currentPage
        with(HorizontalLandscapeViewerLoggerExtensions) {
            when {
                currentPage in pageGroups.indices -> {
                    // A spread logs one view per non-null page, each with that page's own index,
                    // so a full spread logs twice and a half spread once.
                    pageGroups[state.currentPage].toList().forEach {
                        if (it == null) return@forEach
                        kpiLogger.logViewContent(episodeData, it.index)
                    }
                }

                // The endroll position is the pager index minus the spread count; with 5 groups,
                // index 6 logs endroll 1 at position 1.
                currentPage - pageGroups.size in endrolls.indices -> kpiLogger.logLinkPageView(
                    episodeData, endrolls[state.currentPage - pageGroups.size],
                    currentPage - pageGroups.size
                )

                // The ad page logs nothing. This branch matches only when the index sits exactly
                // one past the last endroll and the ad is shown.
                isDisplayEpisodeAd && (currentPage - (endrolls.size + pageGroups.size)) == 0 -> Unit

                else -> {
                    // Every other index counts as the end page and sends both the KPI end-page
                    // event and the Firebase completion event.
                    kpiLogger.logEndPageView(episodeData.episodeId)
                    firebaseLogger.logViewContentComp(
                        episodeData.episodeId,
                        episodeData.mangaTitle,
                        episodeData.volume,
                        episodeData.isRentalEpisode,
                        episodeData.isLatestEpisode
                    )
                }
            }
        }
    }
    // With right-to-left reading, reverseLayout puts index 0 at the right edge and lays out later
    // pages to its left.
    HorizontalPager(
        state = state,
        reverseLayout = scrollDirection == ScrollDirection.RightToLeft,
    ) { index ->
        when {
            // isNear is derived state, so a spread recomposes only when the near-center flag
            // flips, not on every scroll frame that moves the offset.
            index in pageGroups.indices -> {
                // 中央のページに隣接しているか
                val isNear by remember { derivedStateOf { state.getPageNearCenter(index) } }
                // This local is true for left-to-right reading; then left-edge taps (onUp) go to
                // the previous page and right-edge taps to the next, while right-to-left reading
                // swaps them.
                val reverseLayout = scrollDirection == ScrollDirection.LeftToRight
                SpreadPage(
                    group = pageGroups[index],
                    isNear = isNear,
                    onTap = onTap,
                    onDoubleTap = onDoubleTap,
                    onUp = if (reverseLayout) onPreviousPage else onNextPage,
                    onDown = if (reverseLayout) onNextPage else onPreviousPage,
                    onLongPress = onLongPress,
                )
            }

            index - pageGroups.size in endrolls.indices -> {
                val endroll = endrolls[index - pageGroups.size]
                EndrollPage(
                    endroll = endroll,
                    type = BottomButtonType.Horizontal(resetViewerEvent),
                    onClick = {
                        onEndrollLinkClick(
                            endroll
                        )
                    },
                    onPress = onTap,
                    onPressEventFinished = onDoubleTap,
                    onTapMiddle = onLongPress
                )
            }

            // The ad uses a composable chosen by the current responsive layout type.
            isDisplayEpisodeAd && (index - (endrolls.size + pageGroups.size)) == 0 -> {
                when (getResponsiveLayoutType()) {
                    LayoutType.PORTRAIT -> {
                        EpisodeAdPortrait(
                            view = episodeAdLandscapeView,
                            onPress = onTap,
                            onPressEventFinished = onDoubleTap,
                            onTapMiddle = onLongPress,
                        )
                    }

                    LayoutType.LANDSCAPE -> {
                        EpisodeAdLandscape(
                            view = episodeAdLandscapeView,
                            onPress = onTap,
                            onPressEventFinished = onDoubleTap,
                            onTapMiddle = onLongPress,
                        )
                    }
                }
            }

            else -> {
                // Only the portrait end page receives the portrait ad view; the landscape variant
                // gets no view.
                when (getResponsiveLayoutType()) {
                    LayoutType.PORTRAIT -> {
                        EndPagePortrait(
                            page = endPage,
                            view = episodeAdPortraitView,
                            onPress = onTap,
                            onPressEventFinished = onDoubleTap,
                            onTapMiddle = onLongPress,
                            onNextClick = onNextEpisode,
                            onFavoriteClick = setFollowStatus,
                            onShareClick = onBackToTop
                        )
                    }

                    LayoutType.LANDSCAPE -> {
                        EndPageLandscape(
                            page = endPage,
                            onPress = onTap,
                            onPressEventFinished = onDoubleTap,
                            onTapMiddle = onLongPress,
                            onNextClick = onNextEpisode,
                            onFavoriteClick = setFollowStatus,
                            onShareClick = onBackToTop
                        )
                    }
                }
            }
        }
    }
}

/** 隣接しているかを判定 */
private fun PagerState.getPageNearCenter(page: Int): Boolean {
    // Distance from the settled page in page units. With currentPage 3 and offset 0.4, page 3
    // gives 0.4 and page 4 gives -0.6, so both are near, while page 2 gives 1.4 and is not. The
    // bounds are strict, so a distance of exactly 1 counts as far.
    val distance = (currentPage - page).toFloat() + currentPageOffsetFraction
    return (-1f < distance) && (distance < 1f)
}

/**
 * Draws nothing until the joined bitmap exists, then crossfades it in over 150 ms. isNear goes to
 * ZoomableImage as its resetKey, so the key changes each time the spread enters or leaves the
 * one-page neighbourhood of the center.
 */
@Composable
private fun SpreadPage(
    group: Pair<ViewContent.Page?, ViewContent.Page?>,
    isNear: Boolean,
    onTap: () -> Unit,
    onDoubleTap: () -> Unit,
    onUp: () -> Unit,
    onDown: () -> Unit,
    onLongPress: () -> Unit,
) {

    // The state is not keyed by group, so when group changes the previous spread stays on screen
    // until the new bitmap is assigned.
    var processedImage: ImageBitmap? by remember { mutableStateOf(null) }

    // Restarts when group changes, cancelling an unfinished decode. Reading and joining the pages
    // run on Dispatchers.IO, and the result is written back to state when done.
    LaunchedEffect(group) {
        launch {
            processedImage = withContext(Dispatchers.IO) { buildSpreadBitmap(group) }
        }
    }

    val image = processedImage
    // Used only as the crossfade label: the first page's absolute path, or fixed text when the
    // first page is null.
    val cacheKey = group.first?.file?.absolutePath ?: "spread_page"
    Crossfade(targetState = image, modifier = Modifier.fillMaxSize(), animationSpec = tween(150), label = cacheKey) {
        if (it != null) {
            ZoomableImage(
                bitmap = it,
                resetKey = isNear,
                onPress = onTap,
                onPressEventFinished = onDoubleTap,
                onTapLeft = onUp,
                onTapRight = onDown,
                onTapMiddle = onLongPress,
            )
        }
    }
}

/** bitmap を i 番目の位置に描き込む */
private fun drawBitmapAt(canvas: Canvas, i: Int, bitmap: Bitmap) {
    // The x offset is the drawn bitmap's own width times i, so i = 1 with an 800-wide page starts
    // at x = 800, the right half of a 1600-wide spread.
    val w = bitmap.width.toFloat()
    canvas.drawBitmap(bitmap, w * i, 0f, null)
}

private fun readPage(target: ViewContent.Page): Bitmap? {
    return runCatching {
        // The file is read through XorInputStream with the page's mask before decoding; use closes
        // the wrapper whether decoding returns or throws.
        val inputStream = XorInputStream(FileInputStream(target.file), target.mask)
        inputStream.use { BitmapFactory.decodeStream(it) }
    }.onFailure {
        // Any thrown error, such as a missing file, is sent to Crashlytics and turned into null.
        // decodeStream itself returns null for data it cannot decode, and that case is not
        // reported.
        Firebase.crashlytics.recordException(it)
    }.getOrNull()
}

/** group を元に1枚のbitmapにする処理 */
private fun buildSpreadBitmap(group: Pair<ViewContent.Page?, ViewContent.Page?>): ImageBitmap {
    // A null or unreadable page gives null here, and that side of the spread stays blank.
    val bitmap1 = group.first?.let { readPage(it) }
    val bitmap2 = group.second?.let { readPage(it) }
    val width = when {
        bitmap1 == null -> (bitmap2?.width ?: 0) * 2
        bitmap2 == null -> bitmap1.width * 2
        else -> bitmap1.width + bitmap2.width
    }
    // Height is that of the taller page; a shorter page is drawn from the top and leaves
    // background below it.
    val height = maxOf(bitmap1?.height ?: 0, bitmap2?.height ?: 0)
    // Width examples: two pages 800 and 760 wide give 1560; a lone page 800 wide gives 1600,
    // leaving the empty half blank. If both pages fail to load, width and height are 0, and
    // createBitmap throws for a zero size, so each side is kept at least 1 and a blank image is
    // produced instead.
    return Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.RGB_565).also { canvasBitmap ->
        Canvas(canvasBitmap).apply {
            // 背景を白に
            drawColor(Color.WHITE, PorterDuff.Mode.SCREEN)
            // The SCREEN fill with white turns every pixel white, and the pages are drawn after it
            // so they cover it. The first page always starts at x 0 and the second is shifted by
            // its own width, whatever the reading direction.
            bitmap1?.let { drawBitmapAt(this, 0, it) }
            bitmap2?.let { drawBitmapAt(this, 1, it) }
        }
    }.asImageBitmap()
}
