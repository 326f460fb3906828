/*
 * Moves a pager one page forward or back from currentPage, animated over 200 ms.
 */
package com.obtarel.mj2.viewer.ui.common

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState

suspend fun PagerState.scrollToNextPage() {
    animateScrollToPage(currentPage + 1, animationSpec = tween(200))
}

suspend fun PagerState.scrollToPreviousPage() {
    animateScrollToPage(currentPage - 1, animationSpec = tween(200))
}
