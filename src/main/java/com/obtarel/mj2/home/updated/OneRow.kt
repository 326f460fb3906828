/*
 * A one-manga row whose id is that manga's id as text, for example "12".
 */
package com.obtarel.mj2.home.updated

import com.obtarel.mj.data.repository.models.Updates

data class OneRow(val updatedMangaFirst: Updates.Update.UpdatedManga): UpdatedListRowData() {
    override val id = "${updatedMangaFirst.id}"
}
