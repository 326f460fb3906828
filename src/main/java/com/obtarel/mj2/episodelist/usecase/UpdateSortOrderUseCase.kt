/*
 * Maps a SortOrder to the number stored in the database and writes it for one manga on the IO
 * dispatcher, returning the Int result of updateMangaSort unchanged.
 */
package com.obtarel.mj2.episodelist.usecase

import com.obtarel.mj.db.MjDb
import com.obtarel.mj2.episodelist.summary.state.SortOrder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateSortOrderUseCase @Inject constructor(
    private val mjDb: MjDb,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    /**
     * The mapping runs on defaultDispatcher, and only the database write switches to
     * Dispatchers.IO.
     */
    suspend operator fun invoke(mangaId: Long, sortOrder: SortOrder): Int = withContext(defaultDispatcher) {
        // Stored as 1 for ascending and 0 for descending
        val sortOrderNum = when (sortOrder) {
            SortOrder.Ascending -> 1
            SortOrder.Descending -> 0
        }

        return@withContext withContext(Dispatchers.IO) {
            mjDb.updateMangaSort(mangaId, sortOrderNum)
        }
    }
}
