/*
 * Builds reading-history list items by pairing each repository history entry with the
 * highest-volume readable episode of the same manga, and drops entries that have none. Loading
 * runs on the IO dispatcher and mapping on the default one.
 */
package com.obtarel.mj2.mylist.usecase

import com.obtarel.mj.data.repository.MangaRepository
import com.obtarel.mj.db.MjDb
import com.obtarel.mj2.mylist.HistoryItemResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchMangaHistoryUseCase @Inject constructor(
    private val db: MjDb,
    private val mangaRepository: MangaRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    /**
     * Any exception, including a null title hitting the non-null assertion, ends up in a failed
     * Result.
     */
    suspend operator fun invoke(): Result<List<HistoryItemResult>> = runCatching {
        withContext(defaultDispatcher) {
            val histories = withContext(Dispatchers.IO) { mangaRepository.fetchMangaHistory() }
            val allEpisodes = withContext(Dispatchers.IO) {
                // Only episodes that are available and not expired can be matched.
                db.allReadableEpisodes.filter { it.isAvailable && !it.isExpired }
            }

            histories.mapNotNull { history ->
                // Episode with the highest volume among this manga's readable episodes
                val latest = allEpisodes
                    .filter { it.manga.id == history.mangaId }
                    .maxByOrNull { it.volume }
                    ?: return@mapNotNull null

                HistoryItemResult(
                    history.mangaId,
                    latest.manga.title!!,
                    latest.manga.gridImageUrl ?: "file:///",
                    latest.volume % 1f == 0f && db.getLastPage(latest.id) < 0,
                    (history.freeRentalStatus?.freeRentalRemainCount ?: -1) >= 0,
                    history.freeRentalStatus?.freeRentalRemainCount ?: -1
                )
            }
        }
    }
}
