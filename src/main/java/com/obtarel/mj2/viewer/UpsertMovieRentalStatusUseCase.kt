/*
 * Syncs one episode's movie rental state into the local database on the IO dispatcher. A null
 * status clears both the stored status and the episode's "movie" rental token. Any other status is
 * copied into a database model, and its token is saved when one exists before the model is
 * inserted.
 */
package com.obtarel.mj2.viewer

import com.obtarel.mj.data.repository.models.MovieRentalStatus
import com.obtarel.mj.db.MjDb

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpsertMovieRentalStatusUseCase @Inject constructor(
    private val mjDb: MjDb,
) {
    suspend operator fun invoke(
        episodeId: Long,
        movieRentalStatus: MovieRentalStatus?
    ): Long? = withContext(Dispatchers.IO) {
        // A null status means there is nothing to insert, so the block ends with null.
        if (movieRentalStatus == null) {
            // 映画レンタルステータスが無い場合
            // 過去のトークンを削除しレンタルステータスを削除する
            mjDb.deleteMovieRentalStatus(episodeId)
            mjDb.deleteRentalToken(episodeId, "movie")
            null
        } else {
            /**
             * ローカルDBにレンタル情報（レンタルの有効期限やレンタル開始日時、レンタル終了日時）を保存する
             */
            val model = com.obtarel.mj.model.MovieRentalStatus()
            model.episodeId = episodeId
            // The expired and ended dates are nullable and are converted with toLong. When one is
            // null, that model field keeps its default, while the started date is copied as is.
            movieRentalStatus.movieRentalExpiredDate?.let { model.rentalExpiredDate = it.toLong() }
            model.rentalStartedDate = movieRentalStatus.movieRentalStartedDate
            movieRentalStatus.movieRentalEndedDate?.let { model.rentalEndedDate = it.toLong() }

            /**
             * ローカルDBに映画レンタルトークンを保存する
             */
            val rentalToken = model.toRentalToken()
            // When the model yields no token, no upsert runs, so any token already stored for the
            // episode is left untouched.
            if (rentalToken.token != null) {
                mjDb.upsertRentalToken(rentalToken)
            }
            // The insert's result becomes the value of withContext and is returned to the caller.
            mjDb.insertMovieRentalStatus(model)
        }
    }
}
