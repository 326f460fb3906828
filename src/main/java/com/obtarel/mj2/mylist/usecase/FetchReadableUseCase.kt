/*
 * Joins history entries from the repository with available, unexpired readable episodes from the
 * database, both read on IO. Each entry becomes a HistoryItemResult built from its highest-volume
 * matching episode. Entries with no matching episode are dropped.
 */
package com.obtarel.mj2.mylist.usecase

import com.obtarel.mj.data.repository.MangaRepository
import com.obtarel.mj.db.MjDb
import com.obtarel.mj2.mylist.HistoryItemResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The "毎日¥0" list: series in the history that have an unread free rental, shown with the title and
 * thumbnail of their latest readable episode in the database.
 */
class FetchReadableUseCase @Inject constructor(
    private val db: MjDb,
    private val mangaRepository: MangaRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    suspend operator fun invoke(): Result<List<HistoryItemResult>> = runCatching {
        withContext(defaultDispatcher) {
            val histories = withContext(Dispatchers.IO) { mangaRepository.fetchUnreadFreeRentalMangaHistory() }
            val allEpisodes = withContext(Dispatchers.IO) {
                db.allReadableEpisodes.filter { it.isAvailable && !it.isExpired }
            }
            // For example, matching volumes 3.0, 3.5 and 4.0 select the 4.0 episode.
            histories.mapNotNull { history ->
                val latest = allEpisodes
                    .filter { it.manga.id == history.mangaId }
                    .maxByOrNull { it.volume }
                    ?: return@mapNotNull null
                // A null title throws inside runCatching, which fails the whole list. The fourth
                // value is true only for a whole volume, such as 4.0 but not 3.5, whose
                // getLastPage is negative. A missing free rental status gives -1, so the fifth
                // value is false.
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
