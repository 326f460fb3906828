/*
 * Draws one featured section as a full-width column in the magazine colour. The column holds a
 * header, a horizontally scrolling row of manga thumbnails and a bottom spacer. The public
 * overload unpacks the generated query section into plain values for the internal overload. The
 * internal overload owns the row's scroll state and shares it with ScrollToTopOnUpdate. An
 * optional debug label is drawn over the top-left corner.
 */
package com.obtarel.mj2.home.featured.ui.pickupcardgrid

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obtarel.mj.FeaturedQuery
import com.obtarel.mj2.home.featured.ui.common.DebugText
import com.obtarel.mj2.home.featured.ui.common.ScrollToTopOnUpdate
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.util.LocalDebugSettings

@Composable
fun PickupCardGridSection(
    section: FeaturedQuery.Data.Featured.PickupCardGridSectionSection,
    onClick: () -> Unit,
    onClickThumbnail: (mangaId: Int) -> Unit,
) {
    // Passes the section's id, title and items on as plain arguments, so the internal overload
    // needs no query type of its own.
    PickupCardGridSection(section.sectionID, section.title, section.items, onClick, onClickThumbnail)
}

@Composable
internal fun PickupCardGridSection(
    sectionId: Int,
    title: String,
    items: List<FeaturedQuery.Data.Featured.PickupCardGridSectionSection.Item>,
    onClick: () -> Unit,
    onClickThumbnail: (mangaId: Int) -> Unit,
) {
    val state = rememberLazyListState()
    // Receives only the item count, so a list replaced by a different one of the same size gives
    // it the same input.
    ScrollToTopOnUpdate(state, items.size)
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .background(MjColors.primaryMagazine)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Header(title, onClick)
            LazyRow(
                state = state,
                contentPadding = PaddingValues(horizontal = 12.dp),
                reverseLayout = false,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Keys by mangaID so each thumbnail keeps its state when items reorder; duplicate
                // mangaIDs would make LazyRow throw.
                items(
                    items = items,
                    key = { it.mangaID },
                ) { item ->
                    val clickThumbnail = remember(onClickThumbnail, item) {
                        { onClickThumbnail(item.mangaID) }
                    }
                    ThumbnailItem(item, onClick = clickThumbnail)
                }
            }
            Spacer(Modifier.height(24.dp))
        }
        // The Box stacks this label over the column's top-left corner, and only when debug
        // settings turn it on.
        if (LocalDebugSettings.current.showDebugInfo) {
            DebugText("PickupCardGridSection (id=$sectionId)", modifier = Modifier.padding(4.dp))
        }
    }
}
