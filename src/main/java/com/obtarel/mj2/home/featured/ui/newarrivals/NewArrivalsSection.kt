/*
 * Shows one section of the featured tab: a header whose tap calls onClickMore, then a horizontally
 * scrolling row of thumbnails whose taps each report their manga ID. The row's scroll state is
 * created here and passed, with the item count, to ScrollToTopOnUpdate.
 */
package com.obtarel.mj2.home.featured.ui.newarrivals

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obtarel.mj.FeaturedQuery
import com.obtarel.mj2.home.featured.ui.common.DebugText
import com.obtarel.mj2.home.featured.ui.common.ScrollToTopOnUpdate
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.util.LocalDebugSettings

/**
 * 新着セクション: 見出し(タップで特集一覧)と横スクロールのカード
 */
@Composable
fun NewArrivalsSection(
    section: FeaturedQuery.Data.Featured.NewArrivalsSectionSection,
    onClickMore: () -> Unit,
    onClickItem: (mangaId: Int) -> Unit,
) {
    // Remembered across recompositions, so the row keeps its scroll position while the section
    // redraws.
    val state = rememberLazyListState()
    ScrollToTopOnUpdate(state, section.items.size)
    // The Box lets the debug label draw over the column's top-left corner, because the label comes
    // after the column.
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .background(MjColors.grayscale08)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Header(section.title, onClickMore)
            LazyRow(
                state = state,
                contentPadding = PaddingValues(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Keys keep each card's position and state when the list changes. The lazy list
                // needs them to be unique, so duplicate manga IDs would throw.
                items(section.items, key = { it.mangaID }) { item ->
                    ThumbnailItem(item, onClick = { onClickItem(item.mangaID) })
                }
            }
            // Placed inside the column, so the 24dp gap below the row keeps the grey background.
            Spacer(Modifier.height(24.dp))
        }
        if (LocalDebugSettings.current.showDebugInfo) {
            DebugText("NewArrivalsSection (id=${section.sectionID})", modifier = Modifier.padding(4.dp))
        }
    }
}
