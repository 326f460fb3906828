/*
 * Renders UpdatedScreen in Compose previews at phone and tablet sizes, both fed the same fixed
 * sample data. A single placeholder manga fills one sample date section that holds one-, two- and
 * three-column rows and a suspended sub-header. That section is repeated seven times, and both
 * previews wrap the screen in MjTheme.
 */
package com.obtarel.mj2.home.updated.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Devices.PIXEL_TABLET
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj.data.repository.models.Updates
import com.obtarel.mj2.home.updated.UpdatedData
import com.obtarel.mj2.home.updated.UpdatedViewState
import com.obtarel.mj2.theme.MjTheme
import java.util.Date

internal class UpdatedScreenPreviews {

    /**
     * This one instance fills every slot in the sample data, so all rendered cards show identical
     * content with zero id and position.
     */
    private val dummyManga =
        Updates.Update.UpdatedManga(
            id = 0,
            position = 0,
            cardGridImageUrl = "",
            gridImageUrl = "",
            labelLeft = null,
            labelRight = null,
        )

    /**
     * Covers each row shape once, one, two and three columns, plus the suspended sub-header, so a
     * single preview renders every branch. The three-column row leaves updatedMangaThird null to show an
     * unfilled slot.
     */
    private val dummyUpdatedDataList =
        UpdatedViewState.Data.UpdatedDataList(
            date = Date(),
            updatedDataList =
                listOf(
                    UpdatedData.OneRowData(
                        sectionType = UpdatedData.SectionType.Normal,
                        updatedManga = dummyManga,
                    ),
                    UpdatedData.TwoRowData(
                        sectionType = UpdatedData.SectionType.Normal,
                        updatedMangaFirst = dummyManga,
                        updatedMangaSecond = dummyManga,
                    ),
                    UpdatedData.SuspendedSubHeaderData,
                    UpdatedData.ThreeRowData(
                        sectionType = UpdatedData.SectionType.Previous,
                        updatedMangaFirst = dummyManga,
                        updatedMangaSecond = dummyManga,
                        updatedMangaThird = null,
                    ),
                ),
        )

    /**
     * Seven references to the same section, so every section also shares the one Date captured
     * when this class is built.
     */
    private val dummyUpdatedDataListList =
        listOf(
            dummyUpdatedDataList,
            dummyUpdatedDataList,
            dummyUpdatedDataList,
            dummyUpdatedDataList,
            dummyUpdatedDataList,
            dummyUpdatedDataList,
            dummyUpdatedDataList,
        )

    /**
     * Both previews use the same background settings, so their output differs only in the device
     * frame.
     */
    @Preview(
        showBackground = true,
        backgroundColor = 0xFF_F6_F7_F9,
    )
    @Composable
    private fun UpdatedScreenPreview() {
        MjTheme {
            UpdatedScreen(
                updatedViewStateData = dummyUpdatedDataListList,
            )
        }
    }

    /**
     * PIXEL_TABLET renders at tablet dimensions with the same seven sections.
     */
    @Preview(
        device = PIXEL_TABLET,
        showBackground = true,
        backgroundColor = 0xFF_F6_F7_F9,
    )
    @Composable
    private fun UpdatedScreenTabletPreview() {
        MjTheme {
            UpdatedScreen(
                updatedViewStateData = dummyUpdatedDataListList,
            )
        }
    }
}
