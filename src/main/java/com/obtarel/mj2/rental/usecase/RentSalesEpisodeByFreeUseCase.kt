/*
 * Rents an episode with a free rental token through the repository, then saves the returned token
 * locally, running both steps on the IO dispatcher.
 */
package com.obtarel.mj2.rental.usecase

import com.obtarel.mj.db.MjDb
import com.obtarel.mj.data.repository.MangaRepository
import com.obtarel.mj.data.repository.models.RentalResult
import com.obtarel.mj.model.FreeRentalStatus
import com.obtarel.mj.model.RentalToken
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RentSalesEpisodeByFreeUseCase @Inject constructor(
    private val mjDb: MjDb,
    private val mangaRepository: MangaRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    suspend operator fun invoke(
        episodeId: Long,
        freeRentalToken: String,
    ): Result<Unit> = runCatching {
        withContext(defaultDispatcher) {
            val rentalResult = withContext(Dispatchers.IO) {
                mangaRepository.rentSalesEpisodeByFree(episodeId, freeRentalToken)
            }
            // トークンを保存
            withContext(Dispatchers.IO) {
                // This line runs only after the rental call returns, so a failed rental writes
                // nothing to the database.
                mjDb.upsertRentalToken(rentalResult.toRentalToken(episodeId))
            }
            Result.success(Unit)
        }
    }.getOrElse { Result.failure(it) }
}

/**
 * Copies the episode id, token and expiry into a FreeRentalStatus, whose own conversion produces
 * the stored RentalToken.
 */
private fun RentalResult.toRentalToken(episodeId: Long): RentalToken =
    FreeRentalStatus().also {
        it.episodeId = episodeId
        it.token = token
        it.rentalExpiredDate = expiredDate
    }.toRentalToken()
