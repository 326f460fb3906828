/*
 * Watches the pager's current page and sends a KPI event for each page change, using byTabClick
 * and targetPage to tell tab-driven moves from swipes.
 */
package com.obtarel.mj2.home.updated.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.logs.kpi.logs.UpdatedLogs

internal suspend fun updatedScreenTabSync(
    pagerState: PagerState,
    kpiLogger: KpiLogger,
    isInitialized: MutableState<Boolean>,
    byTabClick: MutableState<Boolean>,
    targetPage: MutableIntState
) {
    // snapshotFlow emits the starting page first and then each later distinct page. collect
    // suspends until the coroutine is cancelled.
    snapshotFlow { pagerState.currentPage }.collect { pageIndex ->
        when {
            // 初回トリガーをイベント扱いにしないように
            !isInitialized.value -> isInitialized.value = true

            // タブクリックによるページ移動（タップイベントのみ送信）
            byTabClick.value && targetPage.intValue == pageIndex -> {
                // タップ処理
                kpiLogger.send(UpdatedLogs.TapIndex())
                // Clearing the flag, and setting the target to -1, which no page index matches,
                // makes later moves count as swipes.
                byTabClick.value = false
                targetPage.intValue = -1
            }

            // それ以外のページ移動（スワイプイベントのみ送信）
            !byTabClick.value -> {
                kpiLogger.send(UpdatedLogs.Swipe())
            }
        }
    }
}
