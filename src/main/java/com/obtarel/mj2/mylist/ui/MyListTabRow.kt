/*
 * Draws a three-tab header that stays in sync with a pager. The selected tab and its indicator
 * follow pagerState.currentPage, so swiping the pager also moves the selection. Tapping a tab
 * launches an animated scroll to its page. Each tab hard-codes its page index (0, 1, 2), so the
 * tab order must match the pager's page order. The first tab also shows an optional count badge
 * next to its label.
 */
package com.obtarel.mj2.mylist.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The scope comes from rememberCoroutineScope, so scroll animations launched from tab clicks are
 * cancelled when this row leaves composition.
 */
@Composable
internal fun MyListTabRow(
    pagerState: PagerState,
    readableCount: Int?
) {
    val coroutineScope = rememberCoroutineScope()
    // selectedTabIndex is read straight from the pager rather than kept in separate state, so the
    // tab row and pager cannot drift apart.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        backgroundColor = MjColors.grayscale01,
        contentColor = MjColors.primaryMagazine
    ) {
        MyListTabRowTabs(
            pagerState = pagerState,
            coroutineScope = coroutineScope,
            readableCount = readableCount
        )
    }
}

/**
 * Emits the tabs inside TabRow's content lambda. Each tab's selected check and onClick target use
 * the same literal index, and both must change together if tabs are reordered.
 */
@Composable
private fun MyListTabRowTabs(
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    readableCount: Int?
) {
    // Page 0 uses the label-plus-badge content instead of a plain centered Text like the other two
    // tabs.
    Tab(
        selected = pagerState.currentPage == 0,
        onClick = {
            coroutineScope.launch { pagerState.animateScrollToPage(0) }
        },
        text = {
            MyListTabRowTab0Content(readableCount)
        },
        selectedContentColor = MjColors.primaryMagazine,
        unselectedContentColor = MjColors.grayscale07
    )
    Tab(
        selected = pagerState.currentPage == 1,
        onClick = {
            coroutineScope.launch { pagerState.animateScrollToPage(1) }
        },
        text = {
            Box(modifier = Modifier.fillMaxSize()) {
                // Converting 12.dp with toSp divides by the font scale, so the label keeps the
                // same pixel size whatever the user's font-size setting is. This keeps it inside
                // the fixed tab height.
                Text(
                    text = stringResource(R.string.my_list_tab_additional_read),
                    style = MjTypography.blowfish.copy(
                        fontSize = with(LocalDensity.current) { 12.dp.toSp() },
                        fontWeight = FontWeight.Bold
                    ),
                    modifier = Modifier.align(alignment = Alignment.Center)
                )
            }
        },
        selectedContentColor = MjColors.primaryMagazine,
        unselectedContentColor = MjColors.grayscale07
    )
    Tab(
        selected = pagerState.currentPage == 2,
        onClick = {
            coroutineScope.launch { pagerState.animateScrollToPage(2) }
        },
        text = {
            Box(modifier = Modifier.fillMaxSize()) {
                // Styled the same as the page 1 label so all three tabs look alike.
                Text(
                    text = stringResource(R.string.my_list_tab_downloaded),
                    style = MjTypography.blowfish.copy(
                        fontSize = with(LocalDensity.current) { 12.dp.toSp() },
                        fontWeight = FontWeight.Bold
                    ),
                    modifier = Modifier.align(alignment = Alignment.Center)
                )
            }
        },
        selectedContentColor = MjColors.primaryMagazine,
        unselectedContentColor = MjColors.grayscale07
    )
}

@Composable
private fun MyListTabRowTab0Content(
    readableCount: Int?
) {
    // The fixed 30.dp height gives the badge's top-to-parent link a stable edge to attach to.
    ConstraintLayout(modifier = Modifier.fillMaxWidth().height(30.dp)) {
        val (readableText, readableCountBadge) = createRefs()
        Text(
            text = stringResource(R.string.my_list_tab_readable),
            modifier = Modifier.constrainAs(readableText) {
                // Linking all four sides to the parent centers the label, and the badge then hangs
                // off its end without pushing the label off-center.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            style = MjTypography.blowfish.copy(
                fontSize = with(LocalDensity.current) { 12.dp.toSp() },
                fontWeight = FontWeight.Bold
            )
        )
        // Count badge next to the label, shown only for a positive count
        if (readableCount != null && readableCount >= 1) {
            // RoundedCornerShape(100) means 100 percent corners, so the background is a pill that
            // widens with the digits. For example, a count of 12 gives a wider pill than 3, with
            // 4.dp of horizontal padding on each side.
            Text(
                text = readableCount.toString(),
                modifier = Modifier
                    .constrainAs(readableCountBadge) {
                        // The badge starts 4.dp after the label's end and is linked only to the
                        // parent's top, with no bottom constraint. It therefore sits raised, like
                        // a superscript, rather than centered on the label.
                        start.linkTo(
                            anchor = readableText.end,
                            margin = 4.dp
                        )
                        top.linkTo(parent.top)
                    }
                    .background(
                        color = MjColors.primaryMagazine,
                        shape = RoundedCornerShape(100)
                    )
                    .padding(horizontal = 4.dp),
                style = MjTypography.clownfish.copy(
                    color = MjColors.grayscale01,
                    fontSize = with(LocalDensity.current) { 10.dp.toSp() },
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                ),
            )
        }
    }
}
