/*
 * Asks the repository, through its last-read episodes check, whether one manga's latest-episode
 * cache is still valid.
 */
package com.obtarel.mj2.episodelist.usecase

import androidx.compose.runtime.internal.StabilityInferred
import com.obtarel.mj.data.repository.MangaRepository
import java.util.Date
import javax.inject.Inject

/**
 * 最新話キャッシュの有効性をチェックするUseCase
 */
@StabilityInferred(parameters = 0)
class CheckLatestEpisodeCacheUseCase @Inject constructor(
    private val mangaRepository: MangaRepository
) {
    /**
     * The time comes from the caller, and the nullable repository answer is returned as is.
     */
    suspend operator fun invoke(mangaId: Long, now: Date): Boolean? {
        return mangaRepository.hasValidLastReadEpisodesCache(mangaId, now)
    }
}
