/*
 * Rents an episode for coins through the repository, then saves the returned rental token to the
 * local database, both steps on the IO dispatcher. An exception from either step is returned as a
 * failed Result instead of being thrown.
 */
package com.obtarel.mj2.rental.usecase

import com.obtarel.mj.data.repository.MangaRepository
import com.obtarel.mj.db.MjDb
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RentSalesEpisodeByCoinUseCase @Inject constructor(
    private val mjDb: MjDb,
    private val mangaRepository: MangaRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    suspend operator fun invoke(
        episodeId: Long,
        showedCoinPrice: Int
    ): Result<Unit> {
        return runCatching {
            withContext(defaultDispatcher) {
                // The database write waits for this call, so a failed rental stores no token.
                val rentalResult = withContext(Dispatchers.IO) {
                    mangaRepository.rentSalesEpisodeByCoin(episodeId, showedCoinPrice)
                }
                withContext(Dispatchers.IO) {
                    val rentalToken = rentalResult.toCoinRentalToken(episodeId)
                    mjDb.upsertRentalToken(rentalToken)
                }
                Result.success(Unit)
            }
        }.getOrElse { Result.failure(it) }
    }
}
