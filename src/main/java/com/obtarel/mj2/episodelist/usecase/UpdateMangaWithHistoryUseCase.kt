/*
 * Fetches the remote manga history on the IO dispatcher and copies each entry's last-read time and
 * remaining rental counts into the matching local manga record, all inside one database
 * transaction. A failed fetch ends the call with nothing written, and history entries with no
 * local manga are skipped.
 */
package com.obtarel.mj2.episodelist.usecase

import com.obtarel.mj.data.repository.MangaRepository
import com.obtarel.mj.data.repository.models.MangaHistory
import com.obtarel.mj.db.MjDb
import com.obtarel.mj.model.Manga
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateMangaWithHistoryUseCase @Inject constructor(
    private val mjDb: MjDb,
    private val mangaRepository: MangaRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    suspend operator fun invoke() = withContext(defaultDispatcher) {
        val latestMangaHistory = runCatching {
            withContext(Dispatchers.IO) {
                mangaRepository.fetchMangaHistory()
            }
        }.getOrNull() ?: return@withContext

        mjDb.beginTransaction()
        // Exceptions here are caught, so setTransactionSuccessful is skipped while endTransaction
        // below still runs.
        runCatching {
            latestMangaHistory.forEach { mangaHistory ->
                val manga = mjDb.getMangaById(mangaHistory.mangaId) ?: return@forEach
                // History dates are in seconds, the local record keeps milliseconds
                manga.timeLastRead = mangaHistory.lastOpenedDate * 1000L
                // A missing rental status is stored as -1 for either count.
                manga.movieRentalCount = mangaHistory.movieRentalStatus?.movieRentalRemainCount ?: -1
                manga.freeRentalCount = mangaHistory.freeRentalStatus?.freeRentalRemainCount ?: -1
                mjDb.updateManga(manga)
            }
            mjDb.setTransactionSuccessful()
        }
        mjDb.endTransaction()
    }
}
