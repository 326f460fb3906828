/*
 * Records the given page as the episode's last page through MjDb, switching to the IO dispatcher
 * so the database call runs on an IO thread instead of the caller's.
 */
package com.obtarel.mj2.viewer.usecase

import com.obtarel.mj.db.MjDb
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetLastPageUseCase @Inject constructor(
    private val mjDb: MjDb,
) {
    suspend operator fun invoke(episodeId: Long, page: Int) {
        withContext(Dispatchers.IO) {
            mjDb.updateLastPage(episodeId = episodeId, lastPage = page)
        }
    }
}
