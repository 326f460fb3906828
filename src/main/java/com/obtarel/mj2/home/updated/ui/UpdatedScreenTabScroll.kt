/*
 * Handles a tab tap in one of two ways: it scrolls the pager to that tab's page, or, when that tab
 * is already shown, it scrolls the tab's list back to the top.
 */
package com.obtarel.mj2.home.updated.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState

import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.logs.kpi.logs.UpdatedLogs

/**
 * 意図: タブタップ時にページスクロールまたはアイテムスクロールと KPI 記録を行う。
 *       - 別タブが対象: 350 を加算したページ番号で onClickTab を呼び、pagerState をアニメーションスクロールする。
 *       - 同一タブが対象: 該当ページの LazyColumn を先頭までアニメーションスクロールし TapIndex を記録する。
 */
internal suspend fun updatedScreenTabScroll(
    pagerState: PagerState,
    index: Int,
    lazyListStates: List<LazyListState>,
    kpiLogger: KpiLogger,
    onClickTab: (Int) -> Unit
) {
    // Because 350 is a multiple of 7, page 352 gives 352 % 7 = 2, so tapping index 2 there takes
    // the else branch.
    if (pagerState.currentPage % 7 != index) {
        val selectedIndex = index + 350 // 7 タブ周期で繰り返すページのうち、オフセット 350 以降の該当ページ
        onClickTab(selectedIndex)
        pagerState.animateScrollToPage(page = selectedIndex)
    } else {
        lazyListStates[index].animateScrollToItem(0)
        kpiLogger.send(
            UpdatedLogs.TapIndex()
        )
    }
}
