/*
 * Makes sure an episode has a rental token stored locally. It reads the database and returns early
 * if a token is already there. Otherwise it fetches a token from the repository and builds a
 * RentalToken whose expiry comes from the episode's rental status for the token's type, then
 * upserts it. Both overloads wrap every step in runCatching and report failures to Crashlytics, so
 * callers get a Result instead of a thrown exception.
 */
package com.obtarel.mj2.episodelist.usecase

import com.obtarel.mj.data.repository.MangaRepository
import com.obtarel.mj.data.repository.models.EpisodeList
import com.obtarel.mj.data.repository.models.SalesEpisodeToken
import com.obtarel.mj.data.repository.models.ViewerEpisode
import com.obtarel.mj.db.MjDb
import com.obtarel.mj.model.RentalToken
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpsertRentalTokenUseCase @Inject constructor(
    private val mjDb: MjDb,
    private val mangaRepository: MangaRepository
) {
    /**
     * エピソードのレンタルトークンを取得して保存する
     * @param episode 取得対象のエピソード
     * @param forceReload trueにすると保存済みのトークンがあっても最新のトークンを取得する
     */
    suspend operator fun invoke(episode: ViewerEpisode, forceReload: Boolean = false): Result<Unit> {
        return runCatching {
            // With forceReload set, the stored-token check is skipped and a new token is always
            // fetched and upserted over the old one.
            if (!forceReload) {
                val currentRentalToken = withContext(Dispatchers.IO) {
                    mjDb.getRentalToken(episode.episodeId)
                }
                if (currentRentalToken != null) {
                    // Ends with a successful Unit result without touching the network.
                    return@runCatching
                }
            }

            val token = withContext(Dispatchers.IO) {
                mangaRepository.fetchSalesEpisodeToken(episode.episodeId)
            }

            val rentalToken = RentalToken(
                episodeId = episode.episodeId,
                token = token.token,
                type = token.rentalType.string,
                expiredDate = when (token.rentalType) {
                    // The expiry date comes from the episode, not the fetched token. If the status
                    // or date for that rental type is null, the NullPointerException from !!
                    // becomes a failed Result.
                    SalesEpisodeToken.RentalType.Free -> episode.freeRentalStatus!!.freeRentalExpiredDate!!
                    SalesEpisodeToken.RentalType.Movie -> episode.movieRentalStatus!!.movieRentalExpiredDate!!
                    SalesEpisodeToken.RentalType.Coin -> episode.coinRentalStatus!!.coinRentalExpiredDate!!
                }
            )
            // A false return from the upsert is turned into an IllegalStateException, so the
            // Result fails.
            if (!mjDb.upsertRentalToken(rentalToken)) {
                error("Rental token expired")
            }
        }.onFailure {
            // The failure is only recorded here and still reaches the caller in the returned
            // Result.
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    /**
     * Follows the same steps as the overload above, but without forceReload, so a stored token
     * always ends the call early.
     */
    suspend operator fun invoke(episode: EpisodeList.Episode): Result<Unit> {
        return runCatching {
            val currentRentalToken = withContext(Dispatchers.IO) {
                mjDb.getRentalToken(episode.episodeId)
            }
            if (currentRentalToken != null) {
                return@runCatching
            }

            val token = withContext(Dispatchers.IO) {
                mangaRepository.fetchSalesEpisodeToken(episode.episodeId)
            }

            val rentalToken = RentalToken(
                episodeId = episode.episodeId,
                token = token.token,
                type = token.rentalType.string,
                expiredDate = when (token.rentalType) {
                    SalesEpisodeToken.RentalType.Free -> episode.freeRentalStatus!!.freeRentalExpiredDate!!
                    SalesEpisodeToken.RentalType.Movie -> episode.movieRentalStatus!!.movieRentalExpiredDate!!
                    SalesEpisodeToken.RentalType.Coin -> episode.coinRentalStatus!!.coinRentalExpiredDate!!
                }
            )
            if (!mjDb.upsertRentalToken(rentalToken)) {
                error("Rental token expired")
            }
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }
}
