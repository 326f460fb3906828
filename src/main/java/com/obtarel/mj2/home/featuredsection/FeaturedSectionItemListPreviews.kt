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
     * One item reused for every row; its ids are all 1 and it has an unread free episode, so the
     * unread mark shows wherever the list is a read-more list.
     */
    private val dummyItem = FeaturedSectionItem(
        id = 1,
        mangaId = 1,
        sectionId = 1,
        expDate = 0,
        appearDate = 0,
        description = "あ",
        backgroundImageUrl = null,
        thumbnailUrl = null,
        manga = FeaturedSectionItem.Manga(
            1,
            "家庭教師ヒットマンREBORN!",
            arrayOf(Author().apply { name = "高橋美咲" }),
            false,
            null,
            null,
        ),
        hasUnreadFree = true,
        isAllFreeEpisodes = false,
        freeEpisodeCount = 0,
        numberOfEvidenceBasedForRanking = null,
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
                // Same list as the next preview as a read-more list, so unread marks show; only
                // isReadMore differs between the two.
                ItemList(
                    list = dummyList,
                    isReadMore = true,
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
                // Not a read-more list, so this shows the list without unread marks while the item
                // itself stays unchanged.
                ItemList(
                    list = dummyList,
                    isReadMore = false,
                    onClickItem = { },
                )
            }
        }
    }
}
