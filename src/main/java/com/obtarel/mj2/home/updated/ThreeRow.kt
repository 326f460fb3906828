/*
 * Row model holding up to three updated manga, where only the first is required.
 */
package com.obtarel.mj2.home.updated

import com.obtarel.mj.data.repository.models.Updates

data class ThreeRow(val updatedMangaFirst: Updates.Update.UpdatedManga,
                    val updatedMangaSecond: Updates.Update.UpdatedManga?,
                    val updatedMangaThird: Updates.Update.UpdatedManga?): UpdatedListRowData() {
    /**
     * Joins the three ids with colons and leaves a slot empty when that manga is null, e.g. ids 5
     * and 7 with no third give "5:7:".
     */
    override val id = "${updatedMangaFirst.id}:${updatedMangaSecond?.id?.toString() ?: ""}:${updatedMangaThird?.id?.toString() ?: ""}"
}
