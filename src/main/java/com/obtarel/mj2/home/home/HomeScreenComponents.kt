/*
 * Lays out the home screen's tab header and the paged body beneath it. Header centres TopSwitch
 * for the current tab and forwards tab taps. PagerBody turns each pager page index into a
 * SelectedTab and passes it to the caller's content lambda.
 */
package com.obtarel.mj2.home.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obtarel.mj2.home.home.ui.TopSwitch

internal object HomeScreenComponents {
    @Composable
    fun Header(
        selectedTab: HomeScreenState.SelectedTab,
        onSelectedTabChange: (HomeScreenState.SelectedTab) -> Unit = {}
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            TopSwitch(
                tab = selectedTab,
                onTabSelected = onSelectedTabChange,
            )
        }

    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun PagerBody(
        pagerState: PagerState,
        content: @Composable PagerScope.(HomeScreenState.SelectedTab) -> Unit,
    ) {
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = 1,
            userScrollEnabled = false,
        ) { page ->
            HomeScreenState.SelectedTab.entries.getOrNull(page)?.let { tab ->
                content(tab)
            }
        }
    }
}
