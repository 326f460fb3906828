/*
 * Loads one episode for the viewer by fetching it from the server, merging it with the locally
 * stored manga and episode, refreshing stored rental statuses and episodes, and assembling a
 * ViewerData. The steps run in a fixed order: the network fetch, then local reads, then deleting
 * stale episode files if needed. Next come rental status upserts for the episode and its
 * neighbours, a single combined episode upsert, endroll selection, and finally the token and flag
 * lookups. Database and repository calls run on the IO dispatcher, while the upsert use cases run
 * on the caller's context. Only a failed fetch becomes a failure Result; later errors propagate as
 * exceptions.
 */
package com.obtarel.mj.viewer

import com.obtarel.mj.data.repository.MangaRepository
import com.obtarel.mj.data.repository.ViewerRepository
import com.obtarel.mj.data.repository.models.EpisodeLifecycle
import com.obtarel.mj.db.MjDb
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own, so each invoke works only through the injected database, repositories
 * and use cases.
 */
class FetchEpisodeByEpisodeIdUseCase @Inject constructor(
    private val mjDb: MjDb,
    private val viewerRepository: ViewerRepository,
    private val mangaRepository: MangaRepository,
    private val upsertFreeRentalStatusUseCase: UpsertFreeRentalStatusUseCase,
    private val upsertMovieRentalStatusUseCase: UpsertMovieRentalStatusUseCase,
    private val upsertCoinRentalStatusUseCase: UpsertCoinRentalStatusUseCase,
    private val upsertEpisodesUseCase: UpsertEpisodesUseCase,
    private val deleteEpisodeFilesUseCase: DeleteEpisodeFilesUseCase,
) {
    /**
     * The `now` argument is the single reference time for endroll filtering and the episode
     * lifecycle, so both see the same instant.
     */
    suspend operator fun invoke(episodeId: Long, now: Date): Result<ViewerData> {
        val result = runCatching {
            withContext(Dispatchers.IO) { viewerRepository.fetchEpisodeByEpisodeId(episodeId) }
        }
        // The return inside the inline lambda exits invoke itself, so the getOrThrow below only
        // ever sees a success.
        result.onFailure {
            return Result.failure(it)
        }

        val apiResult = result.getOrThrow()
        // The stored manga is null when the manga has not been saved yet; the converter merges it
        // with the server copy.
        val oldManga = withContext(Dispatchers.IO) { mjDb.getMangaById(apiResult.manga.id) }
        val manga = LegacyEpisodeConverter
            .getEpisodeByEpisodeIdResultToManga(oldManga, apiResult.manga)
        val latestDbEpisode = withContext(Dispatchers.IO) { mjDb.getEpisodeById(episodeId) }

        // Stored images are stale when the server reports a newer image update (DB keeps seconds)
        val (apiImageUpdatedDate, dbImageUpdatedDate) =
            apiResult.imageUpdatedDate to latestDbEpisode?.imageUpdatedDate
        // The stored value is in seconds and is scaled to milliseconds for Date, so 100 becomes
        // 100000 ms and a server date at 100500 ms counts as newer. If either date is missing, the
        // episode is treated as not updated and its files are kept.
        val isImageUpdated = if (apiImageUpdatedDate != null && dbImageUpdatedDate != null) {
            apiImageUpdatedDate.after(Date(dbImageUpdatedDate * 1000L))
        } else {
            false
        }
        if (isImageUpdated) {
            // The non-null assertion holds because isImageUpdated is true only when the stored
            // date is non-null, which requires a stored episode.
            deleteEpisodeFilesUseCase(latestDbEpisode!!)
        }

        // These upserts must run before conversion because the converter stores their returned ids
        // on the episode.
        val targetRentalStatusId = upsertFreeRentalStatusUseCase(
            episodeId = apiResult.episodeId,
            freeRentalStatus = apiResult.freeRentalStatus
        )
        val movieRentalStatusId = upsertMovieRentalStatusUseCase(
            episodeId = apiResult.episodeId,
            movieRentalStatus = apiResult.movieRentalStatus
        )
        val coinRentalStatusId = upsertCoinRentalStatusUseCase(
            episodeId = apiResult.episodeId,
            coinRentalStatus = apiResult.coinRentalStatus
        )

        val episode =
            LegacyEpisodeConverter.getEpisodeByEpisodeIdResultToEpisode(
                currentEpisode = latestDbEpisode,
                resultManga = manga,
                result = apiResult,
                freeRentalStatusId = targetRentalStatusId,
                movieRentalStatusId = movieRentalStatusId,
                coinRentalStatusId = coinRentalStatusId
            )

        // This is null when the server reports no previous episode; otherwise the neighbour gets
        // its own stored row and rental status upserts, just like the main episode.
        val prevEpisode = apiResult.prevEpisode?.let {
            val oldPrevEpisode = withContext(Dispatchers.IO) { mjDb.getEpisodeById(it.episodeId) }

            val prevTargetRentalStatusId = upsertFreeRentalStatusUseCase(
                episodeId = it.episodeId,
                freeRentalStatus = it.freeRentalStatus
            )
            val prevMovieRentalStatusId = upsertMovieRentalStatusUseCase(
                episodeId = it.episodeId,
                movieRentalStatus = it.movieRentalStatus
            )
            val prevCoinRentalStatusId = upsertCoinRentalStatusUseCase(
                episodeId = it.episodeId,
                coinRentalStatus = it.coinRentalStatus
            )
            LegacyEpisodeConverter.getEpisodeByEpisodeIdResultEpisodeHeadToEpisode(
                currentEpisode = oldPrevEpisode,
                resultManga = manga,
                episodeHead = it,
                freeRentalStatusId = prevTargetRentalStatusId,
                movieRentalStatusId = prevMovieRentalStatusId,
                coinRentalStatusId = prevCoinRentalStatusId
            )
        }

        val nextEpisode = apiResult.nextEpisode?.let {
            val oldNextEpisode = withContext(Dispatchers.IO) { mjDb.getEpisodeById(it.episodeId) }

            val nextTargetRentalStatusId = upsertFreeRentalStatusUseCase(
                episodeId = it.episodeId,
                freeRentalStatus = it.freeRentalStatus
            )
            val nextMovieRentalStatusId = upsertMovieRentalStatusUseCase(
                episodeId = it.episodeId,
                movieRentalStatus = it.movieRentalStatus
            )
            val nextCoinRentalStatusId = upsertCoinRentalStatusUseCase(
                episodeId = it.episodeId,
                coinRentalStatus = it.coinRentalStatus
            )
            LegacyEpisodeConverter.getEpisodeByEpisodeIdResultEpisodeHeadToEpisode(
                currentEpisode = oldNextEpisode,
                resultManga = manga,
                episodeHead = it,
                freeRentalStatusId = nextTargetRentalStatusId,
                movieRentalStatusId = nextMovieRentalStatusId,
                coinRentalStatusId = nextCoinRentalStatusId
            )
        }

        // Persists the episode, its manga and both neighbours in one call, after all rental status
        // ids exist.
        upsertEpisodesUseCase(
            episode = episode,
            manga = manga,
            previousEpisode = prevEpisode,
            nextEpisode = nextEpisode
        )

        // Endrolls that cannot be displayed at `now` are dropped before conversion, and a null
        // list is treated as empty.
        val episodeEndrollList = LegacyEpisodeConverter
            .getEpisodeByEpisodeIdResultEndrollToEpisodeEndroll(
                episodeId = apiResult.episodeId,
                resultEndrolls = (apiResult.endrolls ?: listOf()).filter { it.canDisplay(now) }
            )
        val mangaEndrollList = LegacyEpisodeConverter
            .getEpisodeByEpisodeIdResultEndrollToMangaEndroll(
                episodeId = apiResult.episodeId,
                resultEndrolls = (apiResult.manga.endrolls ?: listOf()).filter { it.canDisplay(now) }
            )
        // Episode endrolls take precedence; fall back to the manga's endrolls
        val endrollItemList = episodeEndrollList
            .ifEmpty { mangaEndrollList }
            .sortedWith(EndrollOrderComparator.sharedInstance)

        // The lifecycle decides below whether a rental token is looked up at all.
        val availability = EpisodeLifecycle.fromEpisode(now, apiResult)

        // A token stored locally wins; otherwise a sales token is fetched, and a failed fetch
        // yields null so the viewer data is still returned. Any state other than purchased or
        // renting gets no token.
        val viewerToken =
            if (availability == EpisodeLifecycle.Purchased || availability is EpisodeLifecycle.Renting) {
                withContext(Dispatchers.IO) {
                    mjDb.getRentalToken(episodeId)?.token
                        ?: runCatching { mangaRepository.fetchSalesEpisodeToken(episodeId) }.getOrNull()?.token
                }
            } else {
                null
            }
        // The early-access and favourite flags are read from the local database after the upserts
        // above have finished.
        val isEarlyAccessAllowed = withContext(Dispatchers.IO) {
            mjDb.isEarlyAccessAllowed(episodeId)
        }
        val isFavorite = withContext(Dispatchers.IO) {
            mjDb.isFavoriteManga(manga.id)
        }

        // viewerEpisode carries the raw server result, while episode carries the merged and stored
        // form.
        return Result.success(
            ViewerData(
                viewerEpisode = apiResult,
                episode = episode,
                endrolls = endrollItemList,
                rentalToken = viewerToken,
                isPreRead = isEarlyAccessAllowed,
                isFavorite = isFavorite
            )
        )
    }
}
