/*
 * Loads a manga's episode list from the network or from the cache, merges it with the stored manga
 * record and, only for a network fetch, writes the episodes and their rental statuses inside one
 * database transaction. It then reads the favorite flag, a per-episode early-access flag and the
 * saved sort order, and packs everything into EpisodeListData. Any exception, including a missing
 * cache, comes back as a failed Result rather than being thrown. The overall work runs on the
 * injected default dispatcher, and each repository or database call switches to IO.
 */
package com.obtarel.mj2.episodelist.usecase

import com.obtarel.mj.data.repository.MangaRepository
import com.obtarel.mj.data.repository.models.EpisodeList
import com.obtarel.mj.db.MjDb
import com.obtarel.mj.model.Manga
import com.obtarel.mj.viewer.DeleteEpisodeFilesUseCase
import com.obtarel.mj.viewer.LegacyEpisodeConverter
import com.obtarel.mj.viewer.UpsertCoinRentalStatusUseCase
import com.obtarel.mj.viewer.UpsertEpisodesUseCase
import com.obtarel.mj.viewer.UpsertFreeRentalStatusUseCase
import com.obtarel.mj.viewer.UpsertMovieRentalStatusUseCase
import com.obtarel.mj2.episodelist.summary.state.EpisodeListData
import com.obtarel.mj2.episodelist.summary.state.SortOrder
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 全話データの取得からエピソード保存・ステータス更新までを束ねるユースケース。 */
class FetchAllEpisodesUseCase @Inject constructor(
    private val mjDb: MjDb,
    private val mangaRepository: MangaRepository,
    private val upsertFreeRentalStatusUseCase: UpsertFreeRentalStatusUseCase,
    private val upsertMovieRentalStatusUseCase: UpsertMovieRentalStatusUseCase,
    private val upsertCoinRentalStatusUseCase: UpsertCoinRentalStatusUseCase,
    private val deleteEpisodeFilesUseCase: DeleteEpisodeFilesUseCase,
    private val upsertEpisodesUseCase: UpsertEpisodesUseCase,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * 全話リストを取得してDB保存・関連情報を収集し、EpisodeListDataとして返す。
     *
     * @param mangaId 対象マンガのID
     * @param now 現在日時
     * @param fetchCache キャッシュから取得するか
     */
    suspend operator fun invoke(mangaId: Long, now: Date, fetchCache: Boolean): Result<EpisodeListData> = runCatching {
        withContext(defaultDispatcher) {
            val episodeList = withContext(Dispatchers.IO) {
                if (!fetchCache) {
                    mangaRepository.fetchAllEpisodes(mangaId, now)
                } else {
                    // An empty cache makes error throw IllegalStateException, which runCatching
                    // turns into a failure.
                    mangaRepository.fetchAllEpisodesCache(mangaId) ?: error("No cache for mangaId: $mangaId")
                }
            }

            // The converter receives the stored manga, which may be absent, and the result is used
            // both for saving and in the returned data.
            val manga = LegacyEpisodeConverter.episodeListToManga(
                episodeList = episodeList,
                currentManga = withContext(Dispatchers.IO) { mjDb.getMangaById(mangaId) }
            )

            // Cached lists are returned without any writes to the database.
            if (!fetchCache) {
                withContext(Dispatchers.IO) { saveEpisodes(episodeList, manga) }
            }

            val isFavorite = withContext(Dispatchers.IO) { mjDb.isFavoriteManga(mangaId) }

            val isEarlyAccessible = withContext(Dispatchers.IO) {
                // This builds a map from episode ID to its early-access flag with one database
                // query per episode. A duplicate episode ID yields a single key.
                episodeList.episodes.map { episode -> episode.episodeId }
                    .associateWith { episodeId ->
                        mjDb.isEarlyAccessAllowed(episodeId)
                    }
            }

            val sortOrder = withContext(Dispatchers.IO) {
                // A stored value of -1 or 1 gives ascending order, and any other value, such as 0
                // or 2, gives descending order.
                when (mjDb.getMangaSort(mangaId)) {
                    -1, 1 -> SortOrder.Ascending
                    else -> SortOrder.Descending
                }
            }

            EpisodeListData(
                manga = manga,
                episodeList = episodeList,
                isFavorite = isFavorite,
                earlyAccessList = isEarlyAccessible,
                sortOrder = sortOrder
            )
        }
    }

    private suspend fun saveEpisodes(episodeList: EpisodeList, resultManga: Manga) {
        // Stored episodes are read before the transaction starts, and each incoming episode is
        // matched to them by ID with a linear search.
        val existingEpisodes = mjDb.getEpisodesByMangaId(resultManga.id)
        mjDb.beginTransaction()
        try {
            val freshEpisodes = episodeList.episodes.map { episodeListEpisode ->
                val existingEpisode =
                    existingEpisodes.find { it.id == episodeListEpisode.episodeId }
                val latestImageUpdatedDate = episodeListEpisode.imageUpdatedDate
                val cachedImageUpdatedDate = existingEpisode?.imageUpdatedDate
                // Images are dropped only when both dates exist and the server date is strictly
                // later. Equal dates, a new episode or a missing cached date keep the files.
                val shouldDeleteImages = latestImageUpdatedDate != null &&
                    cachedImageUpdatedDate != null &&
                    latestImageUpdatedDate > cachedImageUpdatedDate
                if (shouldDeleteImages && existingEpisode != null) {
                    // Files are removed at this point, separately from the database transaction.
                    deleteEpisodeFilesUseCase(existingEpisode)
                }
                // Each upsert returns a status ID that is passed to the converter below.
                val freeRentalStatus = upsertFreeRentalStatusUseCase(
                    episodeListEpisode.episodeId,
                    episodeListEpisode.freeRentalStatus
                )
                val movieRentalStatus = upsertMovieRentalStatusUseCase(
                    episodeListEpisode.episodeId,
                    episodeListEpisode.movieRentalStatus
                )
                val coinRentalStatus = upsertCoinRentalStatusUseCase(
                    episodeListEpisode.episodeId,
                    episodeListEpisode.coinRentalStatus
                )
                LegacyEpisodeConverter.episodeListEpisodeToEpisode(
                        result = episodeListEpisode,
                        currentEpisode = existingEpisode,
                        currentManga = resultManga,
                        gridImageUrl = episodeList.gridImageUrl,
                        freeRentalStatusId = freeRentalStatus,
                        movieRentalStatusId = movieRentalStatus,
                        coinRentalStatusId = coinRentalStatus
                )
            }
            upsertEpisodesUseCase(freshEpisodes, resultManga)
            // This is reached only if every episode converts and upsertEpisodesUseCase returns
            // normally. If anything throws, this call is skipped and the finally block still ends
            // the transaction.
            mjDb.setTransactionSuccessful()
        } finally {
            mjDb.endTransaction()
        }
    }
}
