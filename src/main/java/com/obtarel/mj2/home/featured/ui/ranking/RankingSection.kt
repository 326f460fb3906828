/*
 * Draws a ranking block: a one-line bold title above a horizontally scrolling row of ranked
 * thumbnails, then a 24dp gap. The row's scroll state is created here so that it can be handed to
 * ScrollToTopOnUpdate together with the item count. Each thumbnail gets its list position as its
 * rank. A tap reports only the tapped item's mangaID to onClickItem.
 */
package com.obtarel.mj2.home.featured.ui.ranking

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
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.obtarel.mj.FeaturedQuery
import com.obtarel.mj2.home.featured.ui.common.DebugText
import com.obtarel.mj2.home.featured.ui.common.ScrollToTopOnUpdate
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography
import com.obtarel.mj2.util.LocalDebugSettings

/**
 * ランキングセクション: 見出しと順位付きの横スクロール(一覧への導線はない)
 */
@Composable
fun RankingSection(
    section: FeaturedQuery.Data.Featured.RankingSectionSection,
    onClickItem: (mangaId: Int) -> Unit,
) {
    val state = rememberLazyListState()
    // The row state and the item count are the only inputs passed in, so a new list of the same
    // length looks no different to this call.
    ScrollToTopOnUpdate(state, section.items.size)
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .background(MjColors.grayscale01)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = section.title,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
                style = MjTypography.sunfish.copy(fontWeight = FontWeight.Bold),
                color = MjColors.grayscale08,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            LazyRow(
                state = state,
                contentPadding = PaddingValues(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Keys are the mangaID, so items keep their identity across updates. Lazy lists
                // need unique keys, so the same mangaID may not appear twice in one section. The
                // index passed on is the 0-based rank.
                itemsIndexed(section.items, key = { _, item -> item.mangaID }) { index, item ->
                    ThumbnailItem(item, index, onClick = { onClickItem(item.mangaID) })
                }
            }
            Spacer(Modifier.height(24.dp))
        }
        // The label is drawn after the Column inside the Box, so it overlays the section's
        // top-left corner and does not push the content down.
        if (LocalDebugSettings.current.showDebugInfo) {
            DebugText("RankingSection (id=${section.sectionID})", modifier = Modifier.padding(4.dp))
        }
    }
}
