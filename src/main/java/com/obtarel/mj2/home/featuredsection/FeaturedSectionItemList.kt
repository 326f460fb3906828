/*
 * Renders a featured section's items as a vertical list. Each repository item is mapped to the
 * plain strings and flag of an Item row, and the whole item is handed back on tap.
 */
package com.obtarel.mj2.home.featuredsection

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import com.obtarel.mj.data.repository.models.FeaturedSectionItem
import com.obtarel.mj2.home.featureddetails.ui.Item

/**
 * 特集の作品一覧。未読の無料話の印は「続きを読む」特集でだけ出す。
 */
@Composable
internal fun ItemList(
    list: List<FeaturedSectionItem>,
    isReadMore: Boolean,
    onClickItem: (FeaturedSectionItem) -> Unit,
) {
    LazyColumn {
        // Authors are joined with "/", so names A and B give "A/B" and no authors give "". A null
        // thumbnail becomes "", and a null hasUnreadFree counts as false.
        items(list) { item ->
            Item(
                title = item.manga.title,
                author = item.manga.authors.joinToString(separator = "/") { it.name },
                thumbnailUrl = item.manga.thumbnailUrl ?: "",
                hasUnreadFree = isReadMore && item.hasUnreadFree == true,
                onClick = { onClickItem(item) },
            )
        }
    }
}
