/*
 * Turns the server's per-day updates into the rows each day page lists, then pads the result to a
 * full week. Normal updates become an opening one- or two-column row followed by two-column rows,
 * with ad rows mixed in when ads are on. Suspended and previous updates each get a subheader and
 * three-column rows. When the day count is not seven, the missing days of the last week are added
 * empty and the days are reordered by weekday.
 */
@file:JvmName("UpdatedViewModelKt")

package com.obtarel.mj2.home.updated

import com.obtarel.mj.data.repository.models.Updates
import com.obtarel.mj2.util.toDateCalendar
import java.util.Calendar
import java.util.Date
import java.util.Objects
import java.util.TimeZone

/**
 * [Updates]を[UpdatedViewState.Data.UpdatedDataList]のリストに変換します(広告行は [isAdOn] のときだけ)
 */
internal fun Updates.toUpdatedDataListList(isAdOn: Boolean): List<UpdatedViewState.Data.UpdatedDataList> {
    return this.updates.map { update ->

        val updateDate = update.date
        val updatedDataList = mutableListOf<UpdatedData>()

        // 通常の更新
        update.sections.find { it.type == Updates.Update.UpdatedSectionType.NormalUpdate }
            ?.apply {
                // position counts the normal-section rows added so far, starting at 1 for the
                // opening row.
                val iterator = this.mangas.listIterator()
                var position = 1
                if (iterator.hasNext()) {
                    // Whether the first manga has a grid card image decides the opening row: with
                    // one it fills a one-column row alone, and without one it is paired with the
                    // second manga like the rest.
                    if (this.mangas.first().cardGridImageUrl != null) {
                        // 1列で表示するUpdateData
                        updatedDataList.add(
                            element = UpdatedData.OneRowData(
                                sectionType = UpdatedData.SectionType.Normal,
                                updatedManga = iterator.next()
                            )
                        )
                    } else {
                        // 2列で表示するUpdateData
                        updatedDataList.add(
                            element = UpdatedData.TwoRowData(
                                sectionType = UpdatedData.SectionType.Normal,
                                updatedMangaFirst = iterator.next(),
                                updatedMangaSecond = if (iterator.hasNext()) {
                                    iterator.next()
                                } else null
                            )
                        )
                    }
                    // 2列で表示するUpdateDataを繰り返し追加
                    while (iterator.hasNext()) {
                        updatedDataList.add(
                            element = UpdatedData.TwoRowData(
                                sectionType = UpdatedData.SectionType.Normal,
                                updatedMangaFirst = iterator.next(),
                                updatedMangaSecond = if (iterator.hasNext()) {
                                    iterator.next()
                                } else null
                            )
                        )

                        position++

                        if (position == 3 && isAdOn) {
                            updatedDataList.add(element = UpdatedData.MaxAdRowData)
                        }
                        if ((position + 1) % 4 == 0 && position > 4 && isAdOn) {
                            updatedDataList.add(element = UpdatedData.MaxAdRowData)
                        }
                    }
                }
            }

        // 停止中の更新
        update.sections.find { it.type == Updates.Update.UpdatedSectionType.Suspended }
            ?.apply {
                // The subheader is added whenever the section exists, even with no mangas; each
                // chunk of up to three fills a row with missing slots null, so 7 mangas give rows
                // of 3, 3 and 1.
                updatedDataList.add(UpdatedData.SuspendedSubHeaderData)
                this.mangas.chunked(size = 3).forEach {
                    updatedDataList.add(
                        UpdatedData.ThreeRowData(
                            sectionType = UpdatedData.SectionType.Suspended,
                            updatedMangaFirst = it[0],
                            updatedMangaSecond = it.getOrNull(1),
                            updatedMangaThird = it.getOrNull(2)
                        )
                    )
                }
            }

        // 前回の更新
        update.sections.find { it.type == Updates.Update.UpdatedSectionType.PreviousUpdate }
            ?.apply {
                // Same layout as the suspended section, placed after it.
                updatedDataList.add(UpdatedData.PreviousUpdateSubHeaderData)
                this.mangas.chunked(size = 3).forEach {
                    updatedDataList.add(
                        UpdatedData.ThreeRowData(
                            sectionType = UpdatedData.SectionType.Previous,
                            updatedMangaFirst = it[0],
                            updatedMangaSecond = it.getOrNull(1),
                            updatedMangaThird = it.getOrNull(2)
                        )
                    )
                }
            }

        // 更新一覧Viewの表示状態を追加
        UpdatedViewState.Data.UpdatedDataList(updateDate, updatedDataList)
    }.toMutableList().let { resultDataList ->
        // 7日分に満たない場合は、欠けている日付を空のデータで補完します
        if (resultDataList.size != 7) {
            // Exactly seven days skip both the padding and the sort, so the server's order is
            // kept. Today's date is read in the Asia/Tokyo zone, but the midnight built from it
            // uses the default zone.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"))
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]

            val now = Calendar.getInstance()

            now.set(year, month, day, 0, 0, 0)
            now[Calendar.MILLISECOND] = 0

            val dateList: MutableList<Date> = mutableListOf()

            dateList += now.time

            // Adds the six days before today, giving seven midnights from today back to six days
            // ago.
            var i = 1
            do {
                now.add(Calendar.DATE, -1)
                dateList += now.time
                i++
            } while (i < 7)

            // A day counts as present only when an entry's Date equals it to the millisecond; any
            // other day gets an entry with no rows, and entries with other dates stay in the list.
            dateList.forEach innerLoop@{ date ->
                if (resultDataList.isNotEmpty()) {
                    resultDataList.forEach { test ->
                        if (test.date == date) {
                            return@innerLoop
                        }
                    }
                }

                resultDataList += UpdatedViewState.Data.UpdatedDataList(
                    date = Objects.requireNonNull<Date>(Date.from(date.toInstant())),
                    updatedDataList = emptyList()
                )
            }

            // Orders entries by the DAY_OF_WEEK of the Calendar that toDateCalendar gives, so the
            // week runs in Calendar weekday order rather than by date.
            if (resultDataList.size > 1) {
                // 曜日順にソートします
                resultDataList.sortBy { it.date.toDateCalendar()[Calendar.DAY_OF_WEEK] }
            }
        }

        // 更新一覧Viewの表示状態を返します
        resultDataList
    }
}
