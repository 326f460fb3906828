/*
 * Shows a weekday-tabbed view of updated works: a row of day tabs above a horizontal pager whose
 * pages cycle through seven per-weekday lists, starting on the device's current weekday.
 * UpdatedScreen owns the pager state and the seven list scroll states, and it hands the same
 * objects to Header and Body. A tab click moves the pager and resets that day's list, while a
 * swipe moves the selected tab. Weekday indices 0 to 6 stand for Sunday to Saturday throughout. A
 * coroutine watches the settled page and logs a KPI event naming the day shown, but only after a
 * tab click.
 */
package com.obtarel.mj2.home.updated.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.obtarel.mj.R
import com.obtarel.mj2.home.updated.UpdatedViewState
import com.obtarel.mj2.logs.kpi.LocalKpiLogger
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Expects updatedViewStateData to hold at least seven entries, ordered Sunday first, because pages
 * index it by page % 7; onClickListener is passed down to the list items unchanged.
 */
@Composable
fun UpdatedScreen(
    updatedViewStateData: List<UpdatedViewState.Data.UpdatedDataList>,
    onClickListener: (Long) -> Unit = { }
) {
    // Set true by Header's tab callback and cleared once the settled-page collector has logged
    // openUpdateNewsPre.
    val openKpi = remember { mutableStateOf(false) }
    // Stays false until the collector has seen its first settled page, so the page shown on entry
    // is never logged.
    val ready = remember { mutableStateOf(false) }
    val kpiTabIndex = remember { mutableIntStateOf(-1) }

    // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so todayIndex is 0 to 6 in the
    // same order as the tabs.
    val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
    val todayIndex = today - 1

    // 349 is 7 * 49 + 6, so startIndex % 7 equals todayIndex and the pager opens on today near the
    // middle of its 700 pages; for example, Wednesday gives 4 + 349 = 353, and 353 % 7 = 3.
    val startIndex = today + 349

    // One hundred laps of seven pages leave room to swipe about 350 pages either way before
    // reaching an end.
    val pagerState = rememberPagerState(startIndex.toInt()) { 100 * 7 }

    // Uses targetPage rather than currentPage, so the highlighted tab switches as soon as a scroll
    // is headed for a new page.
    val realTodayIndex = (pagerState.targetPage % 7).let { if (it >= 0) it else it + 7 }

    // Creates one list state per weekday in a fixed-length loop, so the remember calls keep the
    // same order on every recomposition; all pages of the same weekday share one state.
    val scrollStates = (0 until 7).map { rememberLazyListState() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MjColors.grayscale01),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 区切り線
        Divider()
        // 曜日タブ
        Header(realTodayIndex, todayIndex, pagerState, scrollStates, { index ->
            openKpi.value = true
            kpiTabIndex.intValue = index
        })
        // 更新された作品一覧
        Body(updatedViewStateData, pagerState, scrollStates, onClickListener)
    }

    val kpi = LocalKpiLogger.current

    // Keyed on pagerState, so the collector starts once and lives as long as that state does.
    LaunchedEffect(pagerState) {
        pagerState.run {
            // Emits only while the pager is not moving, so each settled page reaches collect,
            // including the start page.
            snapshotFlow { Pair(settledPage, isScrollInProgress) }
                .filter { (_, scroll) -> !scroll } // scroll? が false つまり スクロールしてるものじゃないとき
                .map { (page, _) -> page }
                .collect { page ->
                    val selectedDayOfWeek = when (page % 7) {
                        // page % 7 gives 0 for Sunday through 6 for Saturday, matching the tab
                        // order; pager pages are never negative, so the else branch is not reached
                        // from here.
                        0 -> Calendar.SUNDAY
                        1 -> Calendar.MONDAY
                        2 -> Calendar.TUESDAY
                        3 -> Calendar.WEDNESDAY
                        4 -> Calendar.THURSDAY
                        5 -> Calendar.FRIDAY
                        6 -> Calendar.SATURDAY
                        else -> throw IllegalArgumentException("無効な日付が入っています")
                    }
                    // The first settled value is the opening page, and it only marks the screen
                    // ready.
                    if (!ready.value) {
                        ready.value = true
                    } else {
                        // openKpi is set only from a tab click. Swiping never sends
                        // openUpdateNewsPre.
                        if (openKpi.value) {
                            // Logs the weekday of the page that settled after the click, then
                            // clears the flag so that later swipes log nothing.
                            val name = kpi.toStringDayOfWeek(selectedDayOfWeek)
                            kpi.openUpdateNewsPre(name)
                            openKpi.value = false
                        }
                        // Suspends this collector for 500 ms after each settled page past the
                        // first, so the next settled value is not handled until then.
                        kotlinx.coroutines.delay(500)
                    }
                }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun Header(
    realTodayIndex: Int,
    todayIndex: Int,
    pagerState: PagerState,
    scrollStates: List<LazyListState>,
    onClickListener: (Int) -> Unit
) {
    // The tabs are built from this string array, so it needs one label per weekday, Sunday first;
    // a label at index 7 or later would reach the throwing else branch on click when a logger is
    // present.
    val days = stringArrayResource(R.array.days)
    // remember has no key and days is not snapshot state, so the labels are computed once for the
    // lifetime of this composable.
    val dayLabels by remember { derivedStateOf { days.toList().toImmutableList() } }
    val kpi = LocalKpiLogger.current
    val scope = rememberCoroutineScope()
    TabRow(
        selectedTabIndex = realTodayIndex,
        backgroundColor = MjColors.grayscale01,
        contentColor = MjColors.grayscale01,
        tabs = {
            dayLabels.forEachIndexed { index, text ->
                Tab(
                    selected = realTodayIndex == index,
                    onClick = {
                        scope.launch {
                            // scrollToPage jumps to the chosen weekday within the current lap, so
                            // the pager stays in the cycle around the start page.
                            pagerState.scrollToPage(pagerState.currentPage - pagerState.currentPage % 7 + index)
                            // With the pager on page 353 (Wednesday), a Friday click lands on 353
                            // - 3 + 5 = 355, and that weekday's list is then reset to its first
                            // item.
                            scrollStates[index].scrollToItem(0)
                            // The KPI click event and the callback that arms openKpi both run only
                            // when a logger is present, and only after the page jump has returned.
                            if (kpi != null) {
                                val dayOfWeek = when (index) {
                                    0 -> Calendar.SUNDAY
                                    1 -> Calendar.MONDAY
                                    2 -> Calendar.TUESDAY
                                    3 -> Calendar.WEDNESDAY
                                    4 -> Calendar.THURSDAY
                                    5 -> Calendar.FRIDAY
                                    6 -> Calendar.SATURDAY
                                    else -> throw IllegalArgumentException("無効な日付が入っています")
                                }
                                kpi.clickDayOfWeekTab(dayOfWeek)
                                onClickListener.invoke(index)
                            }
                        }
                    },
                    modifier = Modifier
                        .height(40.dp)
                        .background(MjColors.grayscale01),
                    icon = {
                        BadgedBox(
                            badge = {
                                if (index == todayIndex) {
                                    // The dot marks the device's current weekday, whichever tab is
                                    // selected.
                                    Badge(
                                        modifier = Modifier
                                            .padding(start = 2.dp, bottom = 2.dp)
                                            .size(4.dp),
                                        backgroundColor = MjColors.primaryMagazine
                                    )
                                }
                            },
                            content = {
                                Text(
                                    text = text,
                                    style = MjTypography.orca.copy(
                                        fontWeight = if (realTodayIndex == index) FontWeight.Bold else FontWeight.Normal
                                    )
                                )
                            }
                        )
                    },
                    selectedContentColor = MjColors.primaryMagazine,
                    unselectedContentColor = MjColors.grayscale04
                )
            }
        }
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun Body(
    updatedDataLists: List<UpdatedViewState.Data.UpdatedDataList>,
    pagerState: PagerState,
    scrollStates: List<LazyListState>,
    onClickListener: (Long) -> Unit
) {
    // Each page shows the data for weekday page % 7, so page 355 and page 5 both show Friday's
    // list; the page key also repeats every seven pages.
    HorizontalPager(
        state = pagerState,
        key = { it % 7 }
    ) { page ->

        val updatedDataList = updatedDataLists[page % 7]

        // Sharing one state per weekday keeps a day's scroll position across laps and lets a tab
        // click's scrollToItem(0) reach the page on screen.
        val scrollState = scrollStates[page % 7]

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MjColors.grayscale05),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            UpdatedListScreen(
                date = updatedDataList.date,
                list = updatedDataList.updatedDataList,
                scrollState,
                onClickListener,
            )
        }
    }
}

@Composable
private fun Divider() {
    // Draws a full-width 1 dp line in grayscale04 above the tab row.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(MjColors.grayscale04)
    )
}
