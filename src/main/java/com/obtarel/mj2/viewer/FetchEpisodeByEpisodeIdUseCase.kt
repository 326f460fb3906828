/*
 * Loads one episode for the viewer and refreshes local storage along the way. It reads a record
 * through the database's episode fetcher and builds a manga from the repository response.
 * Downloaded files are deleted when the fetched images are newer than the stored ones, and free,
 * movie and coin rental statuses are upserted for the episode and any neighbours. All three
 * episodes are then upserted together, and endrolls active at the given time are chosen and
 * sorted. Only a failure of the first fetch becomes a failed Result; exceptions from later steps
 * propagate to the caller.
 */
package com.obtarel.mj2.viewer

import com.obtarel.mj.data.repository.MangaRepository
import com.obtarel.mj.db.MjDb
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchEpisodeByEpisodeIdUseCase @Inject constructor(
    private val mjDb: MjDb,
    private val mangaRepository: MangaRepository,
    private val upsertFreeRentalStatusUseCase: UpsertFreeRentalStatusUseCase,
    private val upsertMovieRentalStatusUseCase: UpsertMovieRentalStatusUseCase,
    private val upsertCoinRentalStatusUseCase: UpsertCoinRentalStatusUseCase,
    private val upsertEpisodesUseCase: UpsertEpisodesUseCase,
    private val deleteEpisodeFilesUseCase: DeleteEpisodeFilesUseCase,
) {
    suspend operator fun invoke(
        episodeId: Long,
        now: Date
    ): Result<ViewerData> {
        // On a fetch failure the stack trace is printed and a new empty Exception is returned, so
        // the original cause is not carried in the Result.
        val episodeByEpisodeIdResult = runCatching {
            withContext(Dispatchers.IO) { mjDb.episodeFetcher().fetchEpisodeByEpisodeId(episodeId) }
        }.getOrElse {
            it.printStackTrace()
            return Result.failure(Exception())
        }
        // The repository is queried with the manga id taken from the fetched record, so this step
        // depends on the fetch above having succeeded.
        val manga = LegacyEpisodeConverter.getEpisodeByEpisodeIdResultToManga(
            getEpisodeByEpisodeIdService = withContext(Dispatchers.IO) { mangaRepository.getEpisodeByEpisodeIdService(episodeByEpisodeIdResult.manga.mangaId) },
            mangaHead = episodeByEpisodeIdResult.manga,
        )
        val episodeFromDb = withContext(Dispatchers.IO) { mjDb.episodeSelector().selectByEpisodeId(episodeId) }
        // Stored image timestamps are in seconds
        val storedImageUpdatedDate = episodeFromDb?.imageUpdatedDate
        // Stored seconds are scaled to milliseconds before comparing: a stored 100 becomes
        // Date(100000). Files are deleted only when both timestamps exist and the fetched one is
        // strictly later; if either is null, the files are kept.
        if (storedImageUpdatedDate != null &&
            episodeByEpisodeIdResult.imageUpdatedDate?.after(Date(storedImageUpdatedDate * 1000)) == true
        ) {
            deleteEpisodeFilesUseCase(episodeFromDb)
        }
        // Each upsert returns an id that the converter below needs. The three calls run one after
        // another for the current episode.
        val freeRentalStatusId = upsertFreeRentalStatusUseCase(
            episodeId = episodeByEpisodeIdResult.episodeId,
            rentalStatusHead = episodeByEpisodeIdResult.freeRentalStatus,
        )
        val movieRentalStatusId = upsertMovieRentalStatusUseCase(
            episodeId = episodeByEpisodeIdResult.episodeId,
            rentalStatusHead = episodeByEpisodeIdResult.movieRentalStatus,
        )
        val coinRentalStatusId = upsertCoinRentalStatusUseCase(
            episodeId = episodeByEpisodeIdResult.episodeId,
            rentalStatusHead = episodeByEpisodeIdResult.coinRentalStatus,
        )
        // episodeFromDb is null when the episode is not stored yet, and it is handed to the
        // converter unchanged.
        val episode = LegacyEpisodeConverter.getEpisodeByEpisodeIdResultToEpisode(
            episodeEntity = episodeFromDb,
            manga = manga,
            episodeByEpisodeIdResult = episodeByEpisodeIdResult,
            freeRentalStatusId = freeRentalStatusId,
            movieRentalStatusId = movieRentalStatusId,
            coinRentalStatusId = coinRentalStatusId,
        )
        // The previous neighbour goes through the same lookup, the same three upserts and the same
        // conversion as the current episode. When the fetched record has no previous episode, the
        // result is null.
        val prevEpisode = episodeByEpisodeIdResult.prevEpisode?.let { prevEpisodeHead ->
            val prevEpisodeFromDb = withContext(Dispatchers.IO) { mjDb.episodeSelector().selectByEpisodeId(prevEpisodeHead.episodeId) }
            val prevFreeRentalStatusId = upsertFreeRentalStatusUseCase(
                episodeId = prevEpisodeHead.episodeId,
                rentalStatusHead = prevEpisodeHead.freeRentalStatus,
            )
            val prevMovieRentalStatusId = upsertMovieRentalStatusUseCase(
                episodeId = prevEpisodeHead.episodeId,
                rentalStatusHead = prevEpisodeHead.movieRentalStatus,
            )
            val prevCoinRentalStatusId = upsertCoinRentalStatusUseCase(
                episodeId = prevEpisodeHead.episodeId,
                rentalStatusHead = prevEpisodeHead.coinRentalStatus,
            )
            LegacyEpisodeConverter.getEpisodeByEpisodeIdResultEpisodeHeadToEpisode(
                prevEpisodeFromDb,
                manga,
                prevEpisodeHead,
                prevFreeRentalStatusId,
                prevMovieRentalStatusId,
                prevCoinRentalStatusId
            )
        }
        // The next neighbour mirrors the previous one step for step, and it is null when absent.
        val nextEpisode = episodeByEpisodeIdResult.nextEpisode?.let { nextEpisodeHead ->
            val nextEpisodeFromDb = withContext(Dispatchers.IO) { mjDb.episodeSelector().selectByEpisodeId(nextEpisodeHead.episodeId) }
            val nextFreeRentalStatusId = upsertFreeRentalStatusUseCase(
                episodeId = nextEpisodeHead.episodeId,
                rentalStatusHead = nextEpisodeHead.freeRentalStatus,
            )
            val nextMovieRentalStatusId = upsertMovieRentalStatusUseCase(
                episodeId = nextEpisodeHead.episodeId,
                rentalStatusHead = nextEpisodeHead.movieRentalStatus,
            )
            val nextCoinRentalStatusId = upsertCoinRentalStatusUseCase(
                episodeId = nextEpisodeHead.episodeId,
                rentalStatusHead = nextEpisodeHead.coinRentalStatus,
            )
            LegacyEpisodeConverter.getEpisodeByEpisodeIdResultEpisodeHeadToEpisode(
                nextEpisodeFromDb,
                manga,
                nextEpisodeHead,
                nextFreeRentalStatusId,
                nextMovieRentalStatusId,
                nextCoinRentalStatusId
            )
        }
        // This runs only after all three episodes are converted, so every rental status id they
        // reference has already been upserted.
        upsertEpisodesUseCase(
            episode = episode,
            manga = manga,
            prevEpisode = prevEpisode,
            nextEpisode = nextEpisode,
        )
        // A null endroll list is treated as empty, and only entries whose canDisplay(now) is true
        // are kept.
        val episodeEndrolls = LegacyEpisodeConverter.getEpisodeByEpisodeIdResultEndrollToEpisodeEndroll(
            episodeId = episodeByEpisodeIdResult.episodeId,
            endrolls = (episodeByEpisodeIdResult.endrolls ?: emptyList()).filter { it.canDisplay(now) },
        )
        val mangaEndrolls = LegacyEpisodeConverter.getEpisodeByEpisodeIdResultEndrollToMangaEndroll(
            episodeId = episodeByEpisodeIdResult.episodeId,
            endrolls = (episodeByEpisodeIdResult.manga.endrolls ?: emptyList()).filter { it.canDisplay(now) },
        )
        // Manga endrolls are used only when the episode has none to show
        val endrolls = (episodeEndrolls.takeIf { it.isNotEmpty() } ?: mangaEndrolls)
            .sortedWith(EndrollComparator())
        // The raw fetched record is returned alongside the converted episode. Prev and next
        // episodes reach only the upsert and are not part of ViewerData.
        return Result.success(
            ViewerData(
                episodeByEpisodeId = episodeByEpisodeIdResult,
                episode = episode,
                endrolls = endrolls,
            )
        )
    }
}
