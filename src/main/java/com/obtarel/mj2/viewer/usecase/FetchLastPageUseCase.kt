package com.obtarel.mj2.viewer.usecase

import com.obtarel.mj.db.MjDb
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the last viewed page for an episode.
 * Returns 0 if no last page is found.
 */
class FetchLastPageUseCase @Inject constructor(
    private val mjDb: MjDb
) {
    suspend operator fun invoke(episodeId: Long): Int {
        val lastPage = withContext(Dispatchers.IO) {
            mjDb.getLastPage(episodeId)
        }
        // A stored -1 and a missing entry both mean no last page and map to 0.
        return lastPage?.takeIf { it != -1 } ?: 0
    }
}
