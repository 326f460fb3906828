/*
 * Checks how toUpdatedDataListList turns one day's Updates into rows: ad rows when ads are on,
 * one-column rows for series with a card image, and three-column rows under sub-headers for
 * suspended and previous updates. rows() wraps the given sections in a single Update dated today
 * and returns the first non-empty list.
 */
package com.obtarel.mj2.home.updated

import com.obtarel.mj.data.repository.models.Updates
import com.obtarel.mj.data.repository.models.Updates.Update.UpdatedSectionType
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

class UpdatedRowsTest {
    /**
     * The id is used both as the series id and, as an Int, for the second field; the card image is
     * optional and the grid image is "grid" plus the id.
     */
    private fun manga(id: Long, card: String? = null) =
        Updates.Update.UpdatedManga(id, id.toInt(), card, "grid$id", null, null)

    /**
     * Midnight today, so the update falls on the current day.
     */
    private fun today() = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.time

    private fun rows(isAdOn: Boolean, vararg sections: Updates.Update.UpdatedSection) =
        Updates("h", listOf(Updates.Update(today(), sections.toList())))
            .toUpdatedDataListList(isAdOn)
            .first { it.updatedDataList.isNotEmpty() }.updatedDataList

    @Test
    fun adRowsFollowRowThreeAndEveryFourthRowOnlyWhenAdsAreOn() {
        // 11 two-column rows: ads after rows 3, 7 and 11.
        val normal = Updates.Update.UpdatedSection(UpdatedSectionType.NormalUpdate, (1L..22L).map { manga(it) })
        val withAds = rows(true, normal)
        // 22 series make 11 rows; with an ad after row 3, row 3 sits at index 2 and its ad at 3,
        // rows 4–7 at 4–7 with an ad at 8, and rows 8–11 at 9–12 with an ad at 13.
        assertEquals(listOf(3, 8, 13), withAds.indices.filter { withAds[it] == UpdatedData.MaxAdRowData })
        assertEquals(11, withAds.count { it is UpdatedData.TwoRowData })
        // With ads off, the same section gives no ad rows.
        assertEquals(0, rows(false, normal).count { it == UpdatedData.MaxAdRowData })
    }

    @Test
    fun aCardImageOpensOneColumnAndSuspendedAndPreviousGetHeadersOverThreeColumns() {
        // The sections go in as previous, normal, suspended, but the rows come out as normal,
        // suspended, previous.
        val list = rows(
            true,
            Updates.Update.UpdatedSection(UpdatedSectionType.PreviousUpdate, listOf(manga(7))),
            Updates.Update.UpdatedSection(UpdatedSectionType.NormalUpdate, listOf(manga(1, "card1"), manga(2), manga(3))),
            Updates.Update.UpdatedSection(UpdatedSectionType.Suspended, (4L..7L).map { manga(it) }),
        )
        // Series 1 has a card, so it gets a One row, and 2 and 3 share a Two row; suspended 4–7
        // fill a Three row of 4, 5, 6 and a second one holding only 7.
        assertEquals(
            listOf("One", "Two", "SuspendedSubHeader", "Three", "Three", "PreviousUpdateSubHeader", "Three"),
            list.map { it.javaClass.simpleName.removeSuffix("Data").removeSuffix("Row") },
        )
        assertEquals(1L, (list[0] as UpdatedData.OneRowData).updatedManga.id)
        // Index 4 is the second suspended Three row, which holds only series 7, so its second slot
        // is null.
        assertEquals(null, (list[4] as UpdatedData.ThreeRowData).updatedMangaSecond)
    }
}
