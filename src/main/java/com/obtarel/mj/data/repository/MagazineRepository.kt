/*
 * Declares the magazine repository contract, with GraphQL fetches that return Result and
 * REST-style fetches that throw the listed errors. It also holds two mappers that turn API results
 * into repository models. Featured sections get their second-based timestamps converted to
 * milliseconds. Updated information gets its numeric dates parsed and is then ordered by weekday.
 */
package com.obtarel.mj.data.repository

import com.obtarel.mj.FeaturedDetailsQuery
import com.obtarel.mj.FeaturedQuery
import com.obtarel.mj.data.api.MjApiError
import com.obtarel.mj.data.api.magazine.GetMagazineFeaturesResult
import com.obtarel.mj.data.api.magazine.GetMagazineUpdatedInformationResult
import com.obtarel.mj.data.repository.models.Author
import com.obtarel.mj.data.repository.models.FeaturedSection
import com.obtarel.mj.data.repository.models.FeaturedSectionItem
import com.obtarel.mj.data.repository.models.Updates
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.comparisons.compareValues

interface MagazineRepository {

    suspend fun fetchMagazineFeaturesGraphQl(): Result<FeaturedQuery.Data>

    suspend fun fetchMagazineFeaturedDetailsGraphQl(sectionId: Int): Result<FeaturedDetailsQuery.Data>

    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class, IOException::class)
    suspend fun fetchMagazineFeatures(forceReload: Boolean = true): List<FeaturedSection>?

    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class, IOException::class, ParseException::class)
    suspend fun fetchMagazineUpdatedInformation(): Updates?
}

/**
 * Maps every section and item in their original order, with no filtering or sorting by appear or
 * expire dates. Each timestamp is multiplied by 1000, so 1_500 seconds becomes 1_500_000 ms.
 */
internal fun GetMagazineFeaturesResult.toFeaturedSectionList(): MutableList<FeaturedSection> {
    // It is captured once before mapping, so every section gets the same updatedDate.
    val fetchedAt = System.currentTimeMillis()
    // A missing lastNotifyDate becomes 0L, and that value is shared by all sections.
    val lastNotifyDate = lastNotifyDate ?: 0L

    return sections.map { section ->
        val expireDate = section.expireDate * 1000L
        val appearDate = section.appearDate * 1000L
        // An item without an id gets System.nanoTime() instead, so its id is not stable across
        // fetches.
        val itemList = section.items.map { item ->
            FeaturedSectionItem(
                id = item.id ?: System.nanoTime(),
                mangaId = item.manga.id,
                sectionId = section.id,
                expDate = item.expireDate * 1000L,
                appearDate = item.appearDate * 1000L,
                description = item.description,
                backgroundImageUrl = item.backgroundImageUrl,
                thumbnailUrl = item.thumbnailUrl,
                manga = FeaturedSectionItem.Manga(
                    id = item.manga.id,
                    title = item.manga.title,
                    authors = item.manga.authors.map {
                        // Each API author is copied field by field into a new Author, and the list
                        // becomes the array the model expects.
                        Author().also { author ->
                            author.id = it.id
                            author.name = it.name
                            author.role = it.role
                        }
                    }.toTypedArray(),
                    isOriginal = item.manga.isOriginal,
                    thumbnailUrl = item.manga.thumbnailUrl,
                    cardGridImageUrl = item.manga.cardGridImageUrl
                ),
                hasUnreadFree = item.hasUnreadFree,
                isAllFreeEpisodes = item.isAllFreeEpisodes,
                freeEpisodeCount = item.freeEpisodeCount,
                numberOfEvidenceBasedForRanking = item.numberOfEvidenceBasedForRanking
            )
        }.toMutableList()

        FeaturedSection(
            id = section.id,
            priority = section.priority,
            type = section.type,
            title = section.title,
            expDate = expireDate,
            appearDate = appearDate,
            updatedDate = fetchedAt,
            lastNotifyDate = lastNotifyDate,
            sectionItems = itemList,
            modHash = section.modHash
        )
    }.toMutableList()
}

/**
 * Builds one Update per dated entry, and a ParseException from an unparseable date aborts the
 * whole conversion.
 */
@Throws(ParseException::class)
internal fun GetMagazineUpdatedInformationResult.toUpdateList(): Updates {
    val modHash = modHash

    val updateList = mutableListOf<Updates.Update>()
    for (update in magazineUpdates) {
        // The yyyymmdd number is turned into its decimal string and parsed with the default time
        // zone. A new formatter is created for each entry.
        val date = SimpleDateFormat("yyyyMMdd").parse(update.yyyymmdd.toString())
        // An entry whose parse gives null is skipped rather than added.
        if (date == null) {
            continue
        }
        // Only "suspended" and "previousUpdate" are recognised, and any other type string, unknown
        // ones included, becomes NormalUpdate.
        val sections = update.sections.map { section ->
            Updates.Update.UpdatedSection(
                type = when (section.type) {
                    "suspended" ->
                        Updates.Update.UpdatedSectionType.Suspended
                    "previousUpdate" ->
                        Updates.Update.UpdatedSectionType.PreviousUpdate
                    else ->
                        Updates.Update.UpdatedSectionType.NormalUpdate
                },
                mangas = section.mangas.map { manga ->
                    Updates.Update.UpdatedManga(
                        id = manga.id,
                        position = manga.position,
                        cardGridImageUrl = manga.cardGridImageUrl,
                        gridImageUrl = manga.gridImageUrl,
                        labelLeft = manga.gridLabelLeft?.let {
                            // An absent label stays null, and a present one is converted to Int
                            // before lookup.
                            Updates.Update.LeftLabel.valueOf(it.toInt())
                        },
                        labelRight = manga.gridLabelRight?.let {
                            Updates.Update.RightLabel.valueOf(it.toInt())
                        }
                    )
                }
            )
        }
        updateList.add(
            Updates.Update(
                date = date,
                sections = sections
            )
        )
    }

    // The sort looks only at the weekday, so year, month and day are ignored. Entries from
    // different weeks interleave, and entries on the same weekday keep their input order because
    // sortedWith is stable.
    return Updates(
        modHash = modHash,
        updates = updateList.sortedWith(kotlin.Comparator { lhs, rhs ->
            val lhsCalender = Calendar.getInstance().apply {
                time = lhs.date
            }
            val rhsCalender = Calendar.getInstance().apply {
                time = rhs.date
            }
            // Calendar.DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so a Sunday entry sorts
            // before a Wednesday (4) entry.
            compareValues(lhsCalender.get(Calendar.DAY_OF_WEEK), rhsCalender.get(Calendar.DAY_OF_WEEK))
        })
    )
}
