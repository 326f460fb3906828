/*
 * Extension functions on UpdatedFragment react to actions in the updated list. A manga tap sends a
 * KPI log and then asks homeViewModel to open that manga's episode list. Reload re-fetches through
 * viewModel, and sendLog passes an already built log to kpiLogger.
 */
package com.obtarel.mj2.home.updated

import com.obtarel.mj.data.repository.models.Updates
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.logs.kpi.logs.KpiLogWrapper
import com.obtarel.mj2.logs.kpi.logs.UpdatedLogs

fun UpdatedFragment.onTapManga(updatedDataList: UpdatedViewState.Data.UpdatedDataList, id: Long) {
    // タップしたマンガのログを送信
    sendTapMangaLog(kpiLogger, updatedDataList, id = id)
    // Navigation runs whether or not the tap log was sent.
    homeViewModel.openEpisodeList(id)
}

/**
 * タップしたマンガのログを送信する
 */
private fun sendTapMangaLog(
    kpiLogger: KpiLogger,
    updatedDataList: UpdatedViewState.Data.UpdatedDataList,
    id: Long,
) {
    // フラットなリストを作成
    val flatList = updatedDataList.updatedDataList.flatMap {
        // Each row yields its manga in slot order and skips null slots, so the logged index counts
        // manga across all rows. For example, rows One(A), Two(B, null) and Three(C, D, E) give
        // A=0, B=1, C=2, D=3 and E=4.
        val list = mutableListOf<Pair<UpdatedData.SectionType, Updates.Update.UpdatedManga>>()
        when (it) {
            is UpdatedData.OneRowData -> list.add(it.sectionType to it.updatedManga)
            is UpdatedData.TwoRowData -> {
                list.add(it.sectionType to it.updatedMangaFirst)
                it.updatedMangaSecond?.let { second -> list.add(it.sectionType to second) }
            }

            is UpdatedData.ThreeRowData -> {
                list.add(it.sectionType to it.updatedMangaFirst)
                it.updatedMangaSecond?.let { second -> list.add(it.sectionType to second) }
                it.updatedMangaThird?.let { third -> list.add(it.sectionType to third) }
            }

            // Sub-headers and ad rows hold no manga.
            UpdatedData.MaxAdRowData,
            UpdatedData.PreviousUpdateSubHeaderData,
            UpdatedData.SuspendedSubHeaderData -> Unit
        }
        list
    }
    // タップしたマンガのインデックス
    val itemIndex = flatList.indexOfFirst { it.second.id == id }
    // If the id is not in the list, its index is -1, getOrNull returns null and no log is sent. If
    // an id repeats, its first position is logged.
    val (sectionType, updatedManga) = flatList.getOrNull(itemIndex) ?: return
    // A manga without a left label is logged with label id -1.
    kpiLogger.send(
        UpdatedLogs.TapManga(
            itemIndex,
            updatedManga.id,
            updatedManga.labelLeft?.id ?: -1,
            when (sectionType) {
                UpdatedData.SectionType.Normal -> UpdatedLogs.TapManga.SectionType.Normal
                UpdatedData.SectionType.Suspended -> UpdatedLogs.TapManga.SectionType.Suspended
                UpdatedData.SectionType.Previous -> UpdatedLogs.TapManga.SectionType.Previous
            }
        )
    )
}

fun UpdatedFragment.onTapReload() {
    viewModel.fetchUpdatedMangas()
}

fun UpdatedFragment.sendLog(logWrapper: KpiLogWrapper) {
    kpiLogger.send(logWrapper)
}
