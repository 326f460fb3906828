/*
 * Records a viewing history entry for an episode id through the viewer repository.
 */
package com.obtarel.mj2.viewer.usecase

import com.obtarel.mj.data.repository.ViewerRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adds a viewing history entry for an episode.
 */
class AddViewingHistoryUseCase @Inject constructor(
    private val viewerRepository: ViewerRepository
) {
    suspend operator fun invoke(episodeId: Long) {
        // The repository call runs on the IO dispatcher, and invoke suspends until it finishes.
        withContext(Dispatchers.IO) {
            viewerRepository.addViewingHistory(episodeId)
        }
    }
}
