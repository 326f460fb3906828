/*
 * Draws a featured pickup section: a header above a horizontally scrolling row of thumbnails on a
 * grayscale background, with an optional debug label laid over it. The overload that takes the
 * query model passes its fields to the overload that takes plain values. Header clicks go to
 * onClick, and each thumbnail passes its mangaID to onClickThumbnail.
 */
package com.obtarel.mj2.home.featured.ui.pickup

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

@Composable
internal fun PickupSection(
    section: FeaturedQuery.Data.Featured.PickupSectionSection,
    onClick: () -> Unit,
    onClickThumbnail: (Int) -> Unit,
) {
    // Unpacks the query model so the other overload depends only on plain values and the item
    // list.
    PickupSection(
        sectionId = section.sectionID,
        title = section.title,
        list = section.items,
        onClick = onClick,
        onClickThumbnail = onClickThumbnail,
    )
}

@Composable
internal fun PickupSection(
    sectionId: Int,
    title: String,
    list: List<FeaturedQuery.Data.Featured.PickupSectionSection.Item>,
    onClick: () -> Unit,
    onClickThumbnail: (Int) -> Unit,
) {
    // The same remembered state goes to ScrollToTopOnUpdate, together with list.size, and to
    // LazyRow, so both work on one scroll position that survives recomposition.
    val listState = rememberLazyListState()
    ScrollToTopOnUpdate(listState, list.size)
    // Wrapping the column in a Box lets the debug label draw over its top-left corner without
    // taking layout space.
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .background(MjColors.grayscale01)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Header(title, onClick)
            LazyRow(
                state = listState,
                contentPadding = PaddingValues(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Keying items by mangaID keeps each item's identity across list updates; LazyRow
                // requires every key to be unique, so two items with the same mangaID are not
                // allowed.
                items(list, key = { it.mangaID }) { item ->
                    ThumbnailItem(
                        item = item,
                        onClick = { onClickThumbnail(item.mangaID) }
                    )
                }
            }
            // The gap sits inside the column, so the gray background also covers the 24dp below
            // the row.
            Spacer(modifier = Modifier.height(24.dp))
        }
        // The label is read from the composition local, so it appears only when the debug settings
        // turn showDebugInfo on.
        if (LocalDebugSettings.current.showDebugInfo) {
            DebugText(text = "PickupSection (id=$sectionId)", modifier = Modifier.padding(4.dp))
        }
    }
}
