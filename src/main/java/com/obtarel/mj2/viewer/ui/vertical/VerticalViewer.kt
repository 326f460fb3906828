/*
 * Shows an episode as a single vertical list: the unmasked page images, then the endroll link
 * pages, then an optional ad item, and finally the end page. One LazyListState drives both the
 * list and a logging effect. That effect reads the first visible item index and maps it back to
 * the section it falls in, so the order of the list sections must match the order of the index
 * checks. Each page image is decoded off the main thread into per-item state and fades in once
 * ready. Touch callbacks go unchanged to every item.
 */
package com.obtarel.mj2.viewer.ui.vertical

import android.graphics.BitmapFactory
import android.view.View
import androidx.annotation.FloatRange
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.Dp
import com.obtarel.mj2.logs.kpi.LocalKpiLogger
import com.obtarel.mj2.viewer.ViewerViewState
import com.obtarel.mj2.viewer.ViewerViewState.ViewContent.EndPage
import com.obtarel.mj2.viewer.ViewerViewState.ViewContent.Endroll
import com.obtarel.mj2.viewer.ViewerViewState.ViewContent.EpisodeData
import com.obtarel.mj2.viewer.ui.common.BottomButtonType
import com.obtarel.mj2.viewer.ui.common.EndPagePortrait
import com.obtarel.mj2.viewer.ui.common.EndrollPage
import com.obtarel.mj2.viewer.ui.common.EpisodeAdPortrait
import com.obtarel.mj2.viewer.ui.common.LocalFirebaseLogger
import com.obtarel.mj2.viewer.ui.common.XorInputStream
import com.obtarel.mj2.viewer.ui.common.ZoomableImage
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * pageAspectRatio must be above zero, as the annotation states, because it sizes each page's
 * placeholder before its bitmap exists.
 */
@Composable
fun VerticalViewer(
    pages: ImmutableList<ViewerViewState.ViewContent.Page>,
    endrolls: ImmutableList<ViewerViewState.ViewContent.Endroll>,
    episodeData: EpisodeData,
    showEpisodeAd: Boolean,
    endPage: EndPage,
    adView: View,
    endPageView: View,
    state: LazyListState,
    @FloatRange(from = 0.0, fromInclusive = false) pageAspectRatio: Float,
    viewerHeight: Dp,
    onPress: () -> Unit,
    onPressEventFinished: () -> Unit,
    onTap: () -> Unit,
    onClickEndroll: (Endroll) -> Unit,
    onEndPageClick: () -> Unit,
    onEndPageCheckedChange: (Boolean) -> Unit,
    onEndPageClose: () -> Unit,
) {
    val kpiLogger = LocalKpiLogger.current
    val firebaseLogger = LocalFirebaseLogger.current
    // Keyed on state, so collecting restarts only when a different list state is passed in.
    // snapshotFlow emits only when the index changes, so scrolling within one item logs nothing
    // new.
    LaunchedEffect(state) {
        snapshotFlow { state.firstVisibleItemIndex }
            .collect {
                with(VerticalViewerLoggerExtensions) {
                    when {
                        // Mapping example with 3 pages and 2 endrolls: indices 0–2 are pages and
                        // 3–4 are endrolls 0 and 1. Index 5 is the ad when showEpisodeAd is true
                        // and the end page otherwise. With the ad shown, index 6 is the end page.
                        it in pages.indices -> {
                            // This logs the page's own index field, not its position in the list.
                            kpiLogger.logViewContent(episodeData, pages[it].index)
                        }

                        // Subtracting pages.size turns the list index into an endroll position. A
                        // negative or too large result fails this range check.
                        it - pages.size in endrolls.indices -> {
                            val endroll = endrolls[it - pages.size]
                            kpiLogger.logLinkPageView(
                                episodeData,
                                endroll,
                                it - pages.size,
                            )
                        }

                        // The ad occupies this index only when showEpisodeAd is true. Without the
                        // ad, the same index falls through to the end page branch.
                        showEpisodeAd && it == pages.size + endrolls.size -> {
                            // skip logging for ad
                        }

                        else -> {
                            // The end page is the only item left past the checks above, so
                            // reaching it is reported to both the KPI logger and Firebase.
                            kpiLogger.logEndPageView(episodeData.episodeId)
                            firebaseLogger.logViewContentComp(
                                episodeData.episodeId,
                                episodeData.mangaTitle,
                                episodeData.volume,
                                episodeData.isRentalEpisode,
                                episodeData.isLatestEpisode,
                            )
                        }
                    }
                }
            }
    }
    LazyColumn(state = state) {
        // Page items have no key, so they are identified by position.
        items(pages.size) {
            val page = pages[it]
            // This holds the decoded bitmap for the item. It starts as null, so the Crossfade
            // draws nothing while loading or after a failed decode.
            val bitmapState = remember { mutableStateOf<ImageBitmap?>(null) }
            // Decoding reruns when the page value changes and is cancelled when the item leaves
            // composition.
            LaunchedEffect(page) {
                launch {
                    // File reading and BitmapFactory decoding run on the IO dispatcher, and the
                    // result is assigned back in the effect's own context.
                    bitmapState.value = withContext(Dispatchers.IO) {
                        // Page files are XOR-masked, so they are decoded through XorInputStream.
                        runCatching {
                            XorInputStream(
                                page.file.inputStream(),
                                page.mask,
                            ).use { inputStream ->
                                BitmapFactory.decodeStream(inputStream).asImageBitmap()
                            }
                        }.onFailure {
                            // Any exception from opening, unmasking or decoding is sent to
                            // Crashlytics and becomes null, which leaves the item blank.
                            Firebase.crashlytics.recordException(it)
                        }.getOrNull()
                    }
                }
            }
            // The outer box reserves height from pageAspectRatio so the list keeps a stable layout
            // before the bitmap arrives. For example, a ratio of 0.7 on a 350dp width gives a
            // 500dp tall box.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(pageAspectRatio),
                contentAlignment = Alignment.TopStart,
            ) {
                // This fades over 150 ms from null to the bitmap. The file path serves as the
                // animation label.
                Crossfade(
                    targetState = bitmapState.value,
                    animationSpec = tween(durationMillis = 150),
                    label = page.file.absolutePath,
                ) { bitmap ->
                    if (bitmap != null) {
                        // The inner box uses the bitmap's own ratio, and it is anchored top-start
                        // inside the reserved box. For example, a 1000×1500 bitmap gets a ratio of
                        // 0.667 even if pageAspectRatio differs.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(bitmap.width.toFloat() / bitmap.height),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // All three tap zones call the same onTap.
                            ZoomableImage(
                                bitmap = bitmap,
                                resetKey = true,
                                onPress = onPress,
                                onPressEventFinished = onPressEventFinished,
                                onTapLeft = onTap,
                                onTapRight = onTap,
                                onTapMiddle = onTap,
                            )
                        }
                    }
                }
            }
        }
        // The key joins imageUrl and label. LazyColumn requires unique keys, so no two endrolls
        // may share both values.
        items(
            endrolls,
            key = { endroll -> "${endroll.imageUrl}${endroll.label}" },
        ) { endroll ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(viewerHeight),
                contentAlignment = Alignment.TopStart,
            ) {
                EndrollPage(
                    endroll = endroll,
                    type = BottomButtonType.Vertical,
                    onClick = { onClickEndroll(endroll) },
                    onPress = onPress,
                    onPressEventFinished = onPressEventFinished,
                    onTapMiddle = onTap,
                )
            }
        }
        // The ad item is added only under the same flag the logging effect checks, which keeps the
        // index mapping in step.
        if (showEpisodeAd) {
            item(key = "ad") {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(viewerHeight),
                    contentAlignment = Alignment.TopStart,
                ) {
                    EpisodeAdPortrait(
                        view = adView,
                        onPress = onPress,
                        onPressEventFinished = onPressEventFinished,
                        onTapMiddle = onTap,
                    )
                }
            }
        }
        // The end page is always the last item and has a fixed key.
        item(key = "end_page") {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(viewerHeight),
                contentAlignment = Alignment.TopStart,
            ) {
                EndPagePortrait(
                    page = endPage,
                    view = endPageView,
                    onPress = onPress,
                    onPressEventFinished = onPressEventFinished,
                    onTapMiddle = onTap,
                    onNextClick = onEndPageClick,
                    onFavoriteClick = onEndPageCheckedChange,
                    onShareClick = onEndPageClose,
                )
            }
        }
    }
}
