/*
 * Rents an episode using a movie rental token, then saves the returned token locally. The server
 * call and the database write run in sequence on the IO dispatcher, and any thrown exception is
 * returned as a failed Result.
 */
package com.obtarel.mj2.rental.usecase

import com.obtarel.mj.data.repository.MangaRepository
import com.obtarel.mj.db.MjDb
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RentSalesEpisodeByMovieUseCase @Inject constructor(
    private val mjDb: MjDb,
    private val mangaRepository: MangaRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    suspend operator fun invoke(episodeId: Long, movieRentalToken: String): Result<Unit> =
        runCatching {
            withContext(defaultDispatcher) {
                val rentalResult = withContext(Dispatchers.IO) {
                    mangaRepository.rentSalesEpisodeByMovie(episodeId, movieRentalToken)
                }
                // Runs only after the rental call returns, so a failed rental never writes a
                // token.
                withContext(Dispatchers.IO) {
                    mjDb.upsertRentalToken(rentalResult.toMovieRentalToken(episodeId))
                }
                Result.success(Unit)
            }
        }.getOrElse { Result.failure(it) }
}
