package com.obtarel.mj2.home.featuredsection

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.obtarel.mj.data.repository.models.Author
import com.obtarel.mj.data.repository.models.FeaturedSection
import com.obtarel.mj.data.repository.models.FeaturedSectionItem
import com.obtarel.mj2.theme.MjTheme

class FeaturedSectionPagePreviews {

    /**
     * Only the manga title and author name hold real-looking text; the other strings are single
     * placeholder characters.
     */
    private val dummyItem = FeaturedSectionItem(
        id = 1,
        mangaId = 1,
        sectionId = 1,
        expDate = 1,
        appearDate = 1,
        description = "あ",
        backgroundImageUrl = null,
        thumbnailUrl = null,
        manga = FeaturedSectionItem.Manga(
            id = 1,
            title = "家庭教師ヒットマンREBORN!",
            authors = arrayOf(
                Author().apply { name = "山田太郎" }
            ),
            isOriginal = false,
            null,
            null
        ),
        true,
        false,
        1,
        1
    )
    /**
     * Three copies of the same item, so the page shows a multi-item list; every entry shares one
     * id and ranking.
     */
    private val dummyList = List(3) { dummyItem }

    /**
     * Expiry, appearance, update and notification times are all 1, so this section is not meant
     * to reflect a real schedule window.
     */
    private val dummySection = FeaturedSection(
        id = 1,
        1,
        type = "",
        title = "続きを読む",
        expDate = 1,
        appearDate = 1,
        updatedDate = 1,
        lastNotifyDate = 1,
        sectionItems = dummyList,
        modHash = ""
    )

    @Preview
    @Composable
    private fun FeaturedSectionPagePreview() {
        MjTheme {
            // The page is shown in the Success state only, with every callback a no-op, so clicks,
            // back and reload do nothing in the preview.
            FeaturedSectionPage(
                state = FeaturedSectionState.Success(dummySection),
                onClickItem = {},
                onClickBack = {},
                onClickReload = {}
            )
        }
    }
}
