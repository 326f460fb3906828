/*
 * Each subclass stands for one entry in the updated list: the two sub-header markers, rows holding
 * one, two or three UpdatedManga entries tagged with a SectionType, and the MaxAdRowData marker.
 * Because the class is sealed, a `when` over it can cover every case.
 */
package com.obtarel.mj2.home.updated

import com.obtarel.mj.data.repository.models.Updates

// 更新一覧の表示用データ
sealed class UpdatedData {

    data object PreviousUpdateSubHeaderData :
        UpdatedData()

    data object SuspendedSubHeaderData :
        UpdatedData()

    /**
     * Only the first entry is required; a null in a later slot lets a row hold fewer items than it
     * has slots.
     */
    data class TwoRowData(
        val sectionType: SectionType,
        val updatedMangaFirst: Updates.Update.UpdatedManga,
        val updatedMangaSecond: Updates.Update.UpdatedManga?,
    ) : UpdatedData()

    data class ThreeRowData(
        val sectionType: SectionType,
        val updatedMangaFirst: Updates.Update.UpdatedManga,
        val updatedMangaSecond: Updates.Update.UpdatedManga?,
        val updatedMangaThird: Updates.Update.UpdatedManga?,
    ) : UpdatedData()

    data class OneRowData(
        val sectionType: SectionType,
        val updatedManga: Updates.Update.UpdatedManga,
    ) : UpdatedData()

    data object MaxAdRowData : UpdatedData()

    enum class SectionType {
        Normal,
        Suspended,
        Previous,
    }
}
