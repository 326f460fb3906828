/*
 * Loads series from the database, turns each into a search result flagged as new or not, sorts the
 * results by hiragana keyword and groups them by index character. The use case runs on an IO
 * dispatcher by default. It holds a mutex, so concurrent searches run one at a time.
 */
package com.obtarel.mj2.search

import com.obtarel.mj.db.MjDb
import com.obtarel.mj.model.Manga
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class FetchSearchResultUseCase @Inject constructor(
    private val db: MjDb,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    private val mutex = Mutex()

    suspend operator fun invoke(filterText: String?): Map<Char?, List<SearchResult>> {
        return withContext(defaultDispatcher) {
            mutex.withLock {
                db.getEpisodeList2(filterText)
                    .map { it.manga }
                    .map { it.toSearchResult(db.isNewSeries(it.id)) }
                    .sortedBy { it.keywordHiragana }
                    .generateMap()
            }
        }
    }
}

internal fun List<SearchResult>.generateMap(): Map<Char?, List<SearchResult>> {
    // Builds one bucket for each hiragana code point from ぁ to ゖ. Results with a null index go
    // under a null key, and empty buckets are dropped, so the keys stay in hiragana order with
    // null last.
    val activeMap = ('ぁ'..'ゖ').associateWith { filter { c -> c.index == it } }
    val otherMap = mapOf(null to filter { it.index == null })
    return (activeMap + otherMap).filter { it.value.isNotEmpty() }.toMap()
}

internal fun Manga.toSearchResult(isNew: Boolean): SearchResult =
    SearchResult(
        id = id,
        title = title,
        keyword = searchKeywords.ifEmpty { null } ?: title,
        thumbnailUrl = gridImageUrl.orEmpty(),
        isNew = isNew
    )
