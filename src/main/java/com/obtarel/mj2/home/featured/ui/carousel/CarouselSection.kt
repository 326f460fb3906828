/*
 * Shows a featured carousel section as either a single tappable banner or an auto-advancing
 * horizontal pager of banners. CarouselSection picks the layout from the item count and owns the
 * pager state, the auto-scroll effect and the indicator-tap flag. It hands these to
 * CarouselSectionMultiple, which draws the pages and forwards indicator taps back up through
 * onScrollToPage. Auto-scroll moves one page every ANIMATION_DELAY_MS, wraps from the last page to
 * the first, and pauses while the user drags. When debug info is enabled, both layouts overlay the
 * section id and each item's mangaId.
 */
package com.obtarel.mj2.home.featured.ui.carousel

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obtarel.mj.FeaturedQuery
import com.obtarel.mj2.home.featured.ui.common.DebugText
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.util.LocalDebugSettings
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Wait before each auto-advance. Because every effect restart begins with this delay, the first
 * move comes a full 3 seconds after a drag ends or an indicator tap.
 */
private const val ANIMATION_DELAY_MS = 3000L

/**
 *
 * Featured.CarouselSectionSection
 * Carousel 表示
 *
 * 1. 複数アイテム表示ある場合 ページのようにスクロール
 * 2. アイテムが1つだけの場合はただの画像表示
 *
 */
@Composable
fun CarouselSection(
    section: FeaturedQuery.Data.Featured.CarouselSectionSection,
    onItemClick: (mangaId: Int) -> Unit
) {
    val items = section.items
    // An empty section renders nothing at all, not even the debug label.
    if (items.isEmpty()) return

    if (items.size == 1) {
        // アイテムが1つだけの場合Pagerする必要なし
        val item = items.first()
        CarouselSectionSingle(
            carouselSectionID = section.sectionID,
            item,
            onItemClick
        )
    } else {
        // The pageCount lambda reads items, so the pager picks up a changed item count.
        val pagerState = rememberPagerState(pageCount = { items.size })

        // スクロールdragで自動スクロールを中断後、自動スクロールを再開させる
        val isUserDragging by pagerState.interactionSource.collectIsDraggedAsState()
        // indicatorクリックでの変更を自動スクロールに反映させるためのflag
        var indicatorChanged by remember { mutableStateOf<Any?>(null) }

        // Any key change cancels the running loop and starts a new one with a fresh delay. That
        // happens on a new items list, on a drag starting or ending, or on an indicator tap.
        LaunchedEffect(
            key1 = items,
            key2 = isUserDragging,
            key3 = indicatorChanged
        ) {
            // indicatorChangedイベントexhaust
            indicatorChanged = null
            // user interaction中はautoScroll無効
            if (isUserDragging) {
                // While dragging, this run ends without looping. When the drag ends,
                // isUserDragging turns false, the effect restarts and auto-scroll resumes.
                return@LaunchedEffect
            }

            while (true) {
                delay(ANIMATION_DELAY_MS)

                // With 4 items, currentPage 3 is the last page, so the next step goes to page 0.
                // Pages 0 to 2 move on to page + 1.
                val isLastPage = pagerState.currentPage == pagerState.pageCount - 1
                if (isLastPage) {
                    pagerState.animateScrollToPage(0)
                } else {
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
            }
        }

        // Scroll coroutines started here are tied to this composition.
        val scope = rememberCoroutineScope()
        CarouselSectionMultiple(
            pagerState = pagerState,
            carouselSectionId = section.sectionID,
            carouselItems = items,
            onBannerClick = onItemClick,
            onScrollToPage = { page ->
                indicatorChanged = Unit
                scope.launch {
                    pagerState.animateScrollToPage(page)
                }
            }
        )
    }
}

/**
 * Single-item layout: one banner with no pager or indicator. When debug info is on, the item label
 * sits at the image's bottom end and the section label at the top start.
 */
@Composable
private fun CarouselSectionSingle(
    carouselSectionID: Int,
    carouselSectionItem: FeaturedQuery.Data.Featured.CarouselSectionSection.Item,
    onBannerClick: (mangaId: Int) -> Unit
) {
    val debugSettings = LocalDebugSettings.current

    Box {
        Box {
            BannerImage(
                imageUrl = carouselSectionItem.thumbnailURL,
                onBannerClick = { onBannerClick(carouselSectionItem.mangaID) }
            )
            if (debugSettings.showDebugInfo) {
                DebugText(
                    text = "mangaId=${carouselSectionItem.mangaID}",
                    modifier = Modifier
                        .padding(4.dp)
                        .align(Alignment.BottomEnd)
                )
            }
        }
        if (debugSettings.showDebugInfo) {
            DebugText(
                text = "CarouselSection (id=$carouselSectionID)",
                modifier = Modifier.padding(4.dp)
            )
        }
    }
}

/**
 * Draws the pager and an indicator that shares its state. Indicator taps call onScrollToPage
 * rather than scrolling here, so the caller can reset its auto-scroll timer.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CarouselSectionMultiple(
    pagerState: PagerState,
    carouselSectionId: Int,
    carouselItems: List<FeaturedQuery.Data.Featured.CarouselSectionSection.Item>,
    onBannerClick: (mangaId: Int) -> Unit,
    onScrollToPage: (page: Int) -> Unit
) {
    val debugSettings = LocalDebugSettings.current

    Box {
        Column(
            modifier = Modifier
                .background(MjColors.grayscale03)
                .fillMaxWidth()
        ) {
            // Pages are keyed by mangaID rather than position, so mangaIDs must be unique within a
            // section.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.padding(bottom = 8.dp),
                key = { page -> carouselItems[page].mangaID },
                flingBehavior = PagerDefaults.flingBehavior(
                    state = pagerState,
                    snapAnimationSpec = spring(
                        stiffness = Spring.StiffnessMedium,
                    ),
                ),
            ) { page ->
                val item = carouselItems[page]
                Box {
                    BannerImage(
                        imageUrl = item.thumbnailURL,
                        onBannerClick = { onBannerClick(item.mangaID) }
                    )

                    if (debugSettings.showDebugInfo) {
                        DebugText(
                            text = "mangaId=${carouselItems[page].mangaID}",
                            modifier = Modifier
                                .padding(4.dp)
                                .align(Alignment.BottomEnd)
                        )
                    }
                }
            }

            // indicator
            Indicator(
                state = pagerState,
                onPageClick = { onScrollToPage(it) }
            )
        }
        if (debugSettings.showDebugInfo) {
            DebugText(
                text = "CarouselSection (id=$carouselSectionId)",
                modifier = Modifier.padding(4.dp)
            )
        }
    }
}
