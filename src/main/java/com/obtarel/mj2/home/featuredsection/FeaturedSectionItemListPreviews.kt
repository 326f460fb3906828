package com.obtarel.mj2.home.featuredsection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj.data.repository.models.Author
import com.obtarel.mj.data.repository.models.FeaturedSectionItem
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTheme

class FeaturedSectionItemListPreviews {

    /**
     * One item reused for every row; ids, position and section ids are all 1, so its latest
     * section equals the latest read section.
     */
    private val dummyItem = FeaturedSectionItem(
        featuredSectionId = 1,
        featuredSectionItemId = 1,
        position = 1,
        mangaId = 1,
        titleId = 1,
        titleName = "あ",
        body = "あ",
        authorName = "あ",
        manga = FeaturedSectionItem.Manga(
            1,
            "家庭教師ヒットマンREBORN!",
            arrayOf(Author().apply { name = "高橋美咲" }),
            false,
            null,
            null,
        ),
        companyLabel = true,
        hasUnread = false,
        mangaLatestSectionId = 1,
        latestReadSectionId = 1,
    )
    /**
     * The list holds the same item three times, so it shows spacing and dividers between rows
     * rather than varied content.
     */
    private val dummyList = List(3) {
        dummyItem
    }

    @Preview
    @Composable
    private fun ListPreviews() {
        MjTheme {
            // The gray background makes the list's own edges and padding visible in the preview.
            Column(
                modifier = Modifier.background(MjColors.grayscale01),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Same list as the next preview with unread labels on; only showUnreadLabels
                // differs between the two.
                ItemList(
                    items = dummyList,
                    showUnreadLabels = true,
                    onClickItem = { },
                )
            }
        }
    }

    @Preview
    @Composable
    private fun ListPreviewsShowUnreadLabelsFalse() {
        MjTheme {
            Column(
                modifier = Modifier.background(MjColors.grayscale01),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Unread labels are turned off here, so this shows the list without them while the
                // item itself stays unchanged.
                ItemList(
                    items = dummyList,
                    showUnreadLabels = false,
                    onClickItem = { },
                )
            }
        }
    }
}
