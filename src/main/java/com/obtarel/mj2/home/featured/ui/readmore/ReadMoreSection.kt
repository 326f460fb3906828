/*
 * Renders a featured section: a header whose click calls onClickMore, a horizontally scrolling row
 * of thumbnails that report their manga id when tapped, and an optional debug label drawn over the
 * top-left corner. The public overload only unpacks the query model into the internal one. One
 * remembered list state is shared by the row and ScrollToTopOnUpdate.
 */
package com.obtarel.mj2.home.featured.ui.readmore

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
 * Both aliases are plain Int, so the compiler will not catch a SectionId passed where a MangaId is
 * expected.
 */
typealias MangaId = Int
typealias SectionId = Int

@Composable
fun ReadMoreSection(
    section: FeaturedQuery.Data.Featured.ReadMoreSectionSection,
    onClickMore: () -> Unit,
    onClickThumbnail: (mangaId: MangaId) -> Unit,
) {
    // Unpacks the query model so the flat overload depends only on plain fields.
    ReadMoreSection(
        sectionId = section.sectionID,
        title = section.title,
        items = section.items,
        onClickMore = onClickMore,
        onClickThumbnail = onClickThumbnail,
    )
}

@Composable
internal fun ReadMoreSection(
    sectionId: SectionId,
    title: String,
    items: List<FeaturedQuery.Data.Featured.ReadMoreSectionSection.Item>,
    onClickMore: () -> Unit,
    onClickThumbnail: (mangaId: MangaId) -> Unit,
) {
    // Remembered across recompositions, so the scroll position survives until the composable
    // leaves the composition.
    val state = rememberLazyListState()
    // The item count is passed as the index, so a list growing from 5 to 6 items passes a new
    // value.
    ScrollToTopOnUpdate(state = state, index = items.size)
    // Children of a Box stack in order, so the debug text composed after the Column draws on top
    // of it.
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .background(MjColors.grayscale01)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Header(
                text = title,
                onClick = onClickMore,
            )
            LazyRow(
                state = state,
                contentPadding = PaddingValues(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Keys must be unique within the row, and a duplicate mangaID in items makes
                // LazyRow throw.
                items(
                    items,
                    key = { it.mangaID },
                ) { item ->
                    ThumbnailItem(
                        item = item,
                        onClick = {
                            onClickThumbnail(item.mangaID)
                        }
                    )
                }
            }
            // Sits inside the Column, so the 24dp gap under the row keeps the gray background.
            Spacer(modifier = Modifier.height(24.dp))
        }
        // Read from a composition local, so changing the setting recomposes this section.
        if (LocalDebugSettings.current.showDebugInfo) {
            DebugText(
                text = "ReadMoreSection (id=$sectionId)",
                modifier = Modifier.padding(4.dp)
            )
        }
    }
}
