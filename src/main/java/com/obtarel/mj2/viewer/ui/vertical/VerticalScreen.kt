/*
 * Shows an episode as a vertically scrolling page list, locked to portrait. It first works out two
 * values: the viewport height, measured by a temporary full-size Box, and the page aspect ratio,
 * decoded from the first page image. Nothing else renders until both values are positive. After
 * that, a LazyListState drives VerticalViewer, jumps to initialPosition, reports changes of the
 * first visible item through onPageUpdate, and animates a one-page turn for each incoming
 * PageTurnEvent before asking the caller to consume it. Overlay is drawn over the viewer in the
 * same Box.
 */
package com.obtarel.mj2.viewer.ui.vertical

import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import com.obtarel.mj2.viewer.ViewerViewState
import com.obtarel.mj2.viewer.ui.common.LockScreenOrientation
import com.obtarel.mj2.viewer.ui.common.Overlay
import com.obtarel.mj2.viewer.ui.common.OverlayState
import com.obtarel.mj2.viewer.ui.common.ScrollDirection
import com.obtarel.mj2.viewer.ui.common.XorInputStream
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import java.io.FileInputStream
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun VerticalScreen(
    content: ViewerViewState.ViewContent,
    event: ViewerViewState.Events.PageTurnEvent?,
    view: View,
    secondView: View,
    initialPosition: Int,
    overlayState: OverlayState,
    onBackPressed: () -> Unit,
    onSettingsClick: () -> Unit,
    onPress: () -> Unit,
    onPressEventFinished: () -> Unit,
    onTap: () -> Unit,
    onFinish: () -> Unit,
    onPageUpdate: (page: Int) -> Unit,
    onEndrollSelected: (endroll: ViewerViewState.ViewContent.Endroll) -> Unit,
    onEpisodeClick: () -> Unit,
    onShowEpisodeAd: (Boolean) -> Unit,
    onNextEpisode: () -> Unit,
    onConsumePageTurnEvent: () -> Unit,
) {
    LockScreenOrientation(orientation = Configuration.ORIENTATION_PORTRAIT)

    // A value of -1 means the value is not known yet, and rememberSaveable keeps both values
    // across recreation so measuring and decoding do not repeat.
    val pageAspectRatio = rememberSaveable { mutableFloatStateOf(-1f) }
    val viewportHeight = rememberSaveable { mutableIntStateOf(-1) }
    val density = LocalDensity.current
    // Recomputed only when the pixel height changes; the height is converted to Dp with the
    // current density for VerticalViewer.
    val viewportHeightDp by remember(viewportHeight.intValue) {
        derivedStateOf { with(density) { viewportHeight.intValue.toDp() } }
    }

    // Viewport フィラー（高さを得る）
    if (viewportHeight.intValue == -1) {
        // Composed only while the height is unknown, so the first layout pass stores its pixel
        // height and the next composition removes this Box.
        Box(modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned { viewportHeight.intValue = it.size.height }
        )
    }

    // 先頭ページの画像からアスペクト比を求める
    LaunchedEffect(content.pages) {
        if (pageAspectRatio.floatValue < 0f) {
            // first() throws on an empty page list, and this call sits outside runCatching.
            val page = content.pages.first()
            val bitmap = withContext(Dispatchers.IO) {
                // Decoding runs on the IO dispatcher, and any failure is sent to Crashlytics and
                // yields null.
                runCatching {
                    XorInputStream(FileInputStream(page.file), page.mask)
                        .use { BitmapFactory.decodeStream(it) }
                        .asImageBitmap()
                }
                    .onFailure { Firebase.crashlytics.recordException(it) }
                    .getOrNull()
            }
            // The ratio is width over height, so 800x1200 gives about 0.667, and a failed decode
            // falls back to 1f so the viewer still opens.
            pageAspectRatio.floatValue = bitmap?.let { it.width.toFloat() / it.height } ?: 1f
        }
    }

    // Viewer 本体
    if (pageAspectRatio.floatValue > 0f && viewportHeight.intValue > 0) {
        // The list always starts at item 0, and the effect below moves it to the requested page.
        val listState = rememberLazyListState(initialFirstVisibleItemIndex = 0,
            initialFirstVisibleItemScrollOffset = 0)
        LaunchedEffect(initialPosition) {
            if (listState.firstVisibleItemIndex != initialPosition) {
                // Jumps without animation, and runs again whenever initialPosition changes.
                listState.scrollToItem(initialPosition)
            }
        }

        // ページ更新を通知
        LaunchedEffect(listState) {
            // Keyed on listState, so collection lasts as long as this list, and only index changes
            // after collection begins reach onPageUpdate.
            snapshotFlow { listState.firstVisibleItemIndex }
                .drop(1) // 初期値は通知しない
                .collect { onPageUpdate(it) }
        }

        // ページ送りイベント
        val scope = rememberCoroutineScope()
        var pageTurnJob: Job? by remember { mutableStateOf(null) }
        // The effect is skipped while a turn animation is still running; the job lives in the
        // remembered composable scope, not the effect's, so it keeps going even when this effect
        // leaves composition.
        if (pageTurnJob?.isActive != true) {
            LaunchedEffect(event) {
                when (event) {
                    ViewerViewState.Events.PageTurnEvent.Next -> pageTurnJob = scope.launch {
                        onPress()
                        onPressEventFinished()
                        // onConsumePageTurnEvent runs only after the animation to the next item
                        // finishes.
                        listState.animateScrollToItem(listState.firstVisibleItemIndex + 1)
                        onConsumePageTurnEvent()
                    }
                    ViewerViewState.Events.PageTurnEvent.Previous -> pageTurnJob = scope.launch {
                        onPress()
                        onPressEventFinished()
                        // On a partly scrolled page, a backward turn goes back to that page's top;
                        // at offset 0 it goes to the page before. For example, index 3 offset 120
                        // gives 3, index 3 offset 0 gives 2, and index 0 offset 0 stays 0.
                        val position =
                            if (listState.firstVisibleItemScrollOffset <= 0) max(0,
                                listState.firstVisibleItemIndex - 1)
                            else listState.firstVisibleItemIndex
                        listState.animateScrollToItem(position)
                        onConsumePageTurnEvent()
                    }
                    // With no pending event nothing scrolls, and no job is started.
                    null -> Unit
                }
            }
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            VerticalViewer(
                pages = content.pages,
                endrolls = content.endrolls,
                episodeData = content.episodeData,
                showEpisodeAd = content.showEpisodeAd,
                endPage = content.endPage,
                adView = view,
                endPageView = secondView,
                state = listState,
                pageAspectRatio = pageAspectRatio.floatValue,
                viewerHeight = viewportHeightDp,
                onPress = onPress,
                onPressEventFinished = onPressEventFinished,
                onTap = onTap,
                onClickEndroll = onEndrollSelected,
                onEndPageClick = onEpisodeClick,
                onEndPageCheckedChange = onShowEpisodeAd,
                onEndPageClose = onNextEpisode,
            )
            // The page indicator takes initialPosition rather than the list's live index, and page
            // changes made from the overlay also go to onPageUpdate.
            Overlay(
                title = content.title,
                subtitle = content.displayVolume,
                currentPageIndex = initialPosition,
                pageCount = content.pageCountPortrait,
                direction = ScrollDirection.RightToLeft,
                mode = ViewerViewState.ViewContent.ViewerSettings.ViewerMode.Vertical,
                overlayState = overlayState,
                onBackClick = onBackPressed,
                onFirstMenuClick = onSettingsClick,
                onSecondMenuClick = onFinish,
                onPageChange = onPageUpdate,
            )
        }
    }
}
