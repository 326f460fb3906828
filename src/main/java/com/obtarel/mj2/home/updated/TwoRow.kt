/*
 * A row of up to two mangas. Its id joins both ids with a colon, for example "12:34", or "12:"
 * when there is no second manga; the colon keeps it apart from a OneRow of the same manga.
 */
package com.obtarel.mj2.home.updated

import com.obtarel.mj.data.repository.models.Updates

data class TwoRow(val updatedMangaFirst: Updates.Update.UpdatedManga,
                  val updatedMangaSecond: Updates.Update.UpdatedManga?): UpdatedListRowData() {
    override val id = "${updatedMangaFirst.id}:${updatedMangaSecond?.id?.toString() ?: ""}"
}
