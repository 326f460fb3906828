/*
 * Asks the repository whether one manga's cached full episode list is still valid at the given
 * time.
 */
package com.obtarel.mj2.episodelist.usecase

import androidx.compose.runtime.internal.StabilityInferred
import com.obtarel.mj.data.repository.MangaRepository
import java.util.Date
import javax.inject.Inject

/**
 * 全話キャッシュの有効性をチェックするUseCase
 */
@StabilityInferred(parameters = 0)
class CheckAllEpisodesCacheUseCase @Inject constructor(
    private val mangaRepository: MangaRepository
) {
    /**
     * The caller supplies the time, and a null result is passed back unchanged, separate from
     * false.
     */
    suspend operator fun invoke(mangaId: Long, now: Date): Boolean? {
        return mangaRepository.hasValidAllEpisodesCache(mangaId, now)
    }
}
