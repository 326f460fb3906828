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
        ranking = 1,
        itemId = 1,
        magazineId = 1,
        seriesId = 1,
        labelText = "あ",
        catchLeadText = "あ",
        leadText = "あ",
        manga = FeaturedSectionItem.Manga(
            id = 1,
            title = "家庭教師ヒットマンREBORN!",
            authors = arrayOf(
                Author().apply { name = "山田太郎" }
            ),
            new = false,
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
     * Start, end and publish times are all 1, so this section is not meant to reflect a real
     * schedule window.
     */
    private val dummySection = FeaturedSection(
        id = 1,
        1,
        type = "",
        title = "続きを読む",
        startDate = 1,
        endDate = 1,
        publishStart = 1,
        publishEnd = 1,
        items = dummyList,
        registeredIAppName = ""
    )

    @Preview
    @Composable
    private fun FeaturedSectionPagePreview() {
        MjTheme {
            // The page is shown in the Success state only, with every callback a no-op, so clicks
            // and reload do nothing in the preview.
            FeaturedSectionPage(
                state = FeaturedSectionState.Success(dummySection),
                onClickMagazine = {},
                onToJaEvent = {},
                onReload = {}
            )
        }
    }
}
