/*
 * Builds the data for the episode list screen. It loads an episode list from the repository,
 * either from cache or fetched for the given time, and merges it with the stored manga into a
 * Manga. On a non-cache load it also writes the episodes and their rental statuses to the database
 * inside one transaction. It then reads the favorite flag, a per-episode early-access flag and the
 * sort setting. Any thrown error, and an expired manga, come back as a failed Result rather than
 * an exception.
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

/**
 * エピソード一覧画面の表示に必要なデータ（作品情報、エピソードリスト、お気に入り状態、
 * 早期アクセス可否、並び順）を取得する。
 */
class FetchEpisodeListUseCase @Inject constructor(
    private val mjDb: MjDb,
    private val mangaRepository: MangaRepository,
    private val upsertFreeRentalStatusUseCase: UpsertFreeRentalStatusUseCase,
    private val upsertMovieRentalStatusUseCase: UpsertMovieRentalStatusUseCase,
    private val upsertCoinRentalStatusUseCase: UpsertCoinRentalStatusUseCase,
    private val deleteEpisodeFilesUseCase: DeleteEpisodeFilesUseCase,
    private val upsertEpisodesUseCase: UpsertEpisodesUseCase,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    /**
     * エピソードリストを取得する。
     *
     * @param mangaId 作品 ID
     * @param now 配信期間の判定に使う現在日時
     * @param fetchCache true の場合はキャッシュから取得し、DB への保存は行わない
     * @return 取得結果。作品の配信期間が終了している場合は [MangaExpiredException] の失敗
     */
    suspend operator fun invoke(
        mangaId: Long,
        now: Date,
        fetchCache: Boolean,
    ): Result<EpisodeListData> =
        runCatching {
            // The block returns a Result of its own, so runCatching yields a nested Result.
            // getOrElse unwraps it: on success the inner Result is returned as is, and a thrown
            // exception becomes a failure.
            withContext(defaultDispatcher) {
                val episodeList: EpisodeList = withContext(Dispatchers.IO) {
                    if (fetchCache) {
                        // A missing cache throws IllegalStateException here, which reaches the
                        // caller as a failed Result.
                        mangaRepository.fetchLastReadEpisodesCache(mangaId)
                            ?: error("No cache for mangaId: $mangaId")
                    } else {
                        // Unlike the cache path, this call is given now.
                        mangaRepository.fetchLastReadEpisodes(mangaId, now)
                    }
                }
                val currentManga = withContext(Dispatchers.IO) {
                    // The stored manga is read after the list is obtained and is handed to the
                    // converter together with the list.
                    mjDb.getMangaById(mangaId)
                }
                val manga = LegacyEpisodeConverter.episodeListToManga(episodeList, currentManga)
                // キャッシュから取得した場合は保存しない
                if (!fetchCache) {
                    withContext(Dispatchers.IO) {
                        // Saving runs before the favorite, early-access and sort reads, so those
                        // reads follow the write.
                        saveEpisodes(episodeList, manga)
                    }
                }
                val isFavoriteManga = withContext(Dispatchers.IO) {
                    mjDb.isFavoriteManga(mangaId)
                }
                val isEarlyAccessAllowedMap = withContext(Dispatchers.IO) {
                    // Each episode costs one isEarlyAccessAllowed query. associateWith keeps a
                    // single entry per episode ID, so a repeated ID still yields one map key.
                    episodeList.episodes.map { it.episodeId }.associateWith { episodeId ->
                        mjDb.isEarlyAccessAllowed(episodeId)
                    }
                }
                val sortOrder = withContext(Dispatchers.IO) {
                    // The stored values -1 and 1 both map to ascending. Any other value, for
                    // example 0, maps to descending.
                    when (mjDb.getMangaSort(mangaId)) {
                        -1, 1 -> SortOrder.Ascending
                        else -> SortOrder.Descending
                    }
                }
                val data = EpisodeListData(
                    manga,
                    episodeList,
                    isFavoriteManga,
                    isEarlyAccessAllowedMap,
                    sortOrder,
                )
                // Expiry is checked only after saving, so on a non-cache load an expired manga's
                // episodes are still written before the failure is returned.
                if (data.hasExpired(now)) {
                    Result.failure<EpisodeListData>(MangaExpiredException())
                } else {
                    Result.success(data)
                }
            }
        }.getOrElse { Result.failure(it) }

    /**
     * エピソードリストを Episode に変換し、トランザクション内で DB に保存する。
     * 各話の貸出状況も合わせて保存する。
     */
    private suspend fun saveEpisodes(
        episodeList: EpisodeList,
        resultManga: Manga,
    ) {
        // Existing episodes are read once before the transaction. Each incoming episode then finds
        // its match by linear search on ID and gets null if it is new.
        val existingEpisodes = mjDb.getEpisodesByMangaId(resultManga.id)
        // setTransactionSuccessful is reached only if every conversion and the upsert finish
        // without throwing. endTransaction runs in finally in every case.
        mjDb.beginTransaction()
        try {
            val updatedEpisodes =
                episodeList.episodes.map { episodeListEpisode ->
                    val existingEpisode = existingEpisodes.firstOrNull { episode ->
                        episode.id == episodeListEpisode.episodeId
                    }
                    // エピソード画像が更新されている場合はキャッシュを削除
                    val (remoteImageUpdatedDate, localImageUpdatedDate) =
                        episodeListEpisode.imageUpdatedDate to existingEpisode?.imageUpdatedDate
                    // Cached files count as stale only when both dates exist and the remote one is
                    // later. A new episode, or one with either date missing, keeps its files.
                    val isImageUpdated =
                        remoteImageUpdatedDate != null &&
                            localImageUpdatedDate != null &&
                            remoteImageUpdatedDate > localImageUpdatedDate
                    if (isImageUpdated && existingEpisode != null) {
                        deleteEpisodeFilesUseCase(existingEpisode)
                    }

                    // Each upsert use case takes the episode ID and the status from the list, and
                    // its return value is passed to the converter.
                    val freeRentalStatus =
                        upsertFreeRentalStatusUseCase(
                            episodeListEpisode.episodeId,
                            episodeListEpisode.freeRentalStatus,
                        )
                    val movieRentalStatus =
                        upsertMovieRentalStatusUseCase(
                            episodeListEpisode.episodeId,
                            episodeListEpisode.movieRentalStatus,
                        )
                    val coinRentalStatus =
                        upsertCoinRentalStatusUseCase(
                            episodeListEpisode.episodeId,
                            episodeListEpisode.coinRentalStatus,
                        )

                    // Builds the Episode from the list entry, the existing row, the manga, the
                    // list's grid image URL and the three upserted statuses.
                    LegacyEpisodeConverter.episodeListEpisodeToEpisode(
                        episodeListEpisode,
                        existingEpisode,
                        resultManga,
                        episodeList.gridImageUrl,
                        freeRentalStatus,
                        movieRentalStatus,
                        coinRentalStatus,
                    )
                }
            // All converted episodes are written in one call, after every rental status has been
            // upserted.
            upsertEpisodesUseCase(updatedEpisodes, resultManga)
            mjDb.setTransactionSuccessful()
        } finally {
            mjDb.endTransaction()
        }
    }

    /** 作品の配信期間が終了している場合の例外。 */
    class MangaExpiredException :
        Exception("Manga series has expired")
}
