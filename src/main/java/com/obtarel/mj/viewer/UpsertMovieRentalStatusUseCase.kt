/*
 * Mirrors one episode's movie rental status into the local database on the IO dispatcher. A null
 * status deletes the stored status and the episode's "movie" rental token, then returns null.
 * Otherwise the dates are copied into a database model, a token derived from it is saved when
 * present, and the model's insert result is returned.
 */
package com.obtarel.mj.viewer

import com.obtarel.mj.data.repository.models.MovieRentalStatus
import com.obtarel.mj.db.MjDb
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpsertMovieRentalStatusUseCase @Inject constructor(private val mjDb: MjDb) {
    suspend operator fun invoke(
        episodeId: Long, movieRentalStatus: MovieRentalStatus?
    ): Long? = withContext(Dispatchers.IO) {
        if (movieRentalStatus == null) {
            mjDb.deleteMovieRentalStatus(episodeId)
            mjDb.deleteRentalToken(episodeId, "movie")
            return@withContext null
        }

        val model = com.obtarel.mj.model.MovieRentalStatus()
        model.episodeId = episodeId
        movieRentalStatus.movieRentalExpiredDate?.let {
            model.rentalExpiredDate = it.toLong()
        }
        model.rentalStartedDate = movieRentalStatus.movieRentalStartedDate
        movieRentalStatus.movieRentalEndedDate?.let {
            model.rentalEndedDate = it.toLong()
        }

        val rentalToken = model.toRentalToken()
        // When the model yields no token, nothing is written and any stored token stays.
        rentalToken.token?.let {
            mjDb.upsertRentalToken(rentalToken)
        }

        mjDb.insertMovieRentalStatus(model)
    }
}
