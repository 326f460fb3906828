package com.obtarel.mj.data.repository

import com.obtarel.mj.data.api.MjApiError
import com.obtarel.mj.data.repository.models.EpisodeList
import com.obtarel.mj.data.repository.models.EpisodeRentalStatus
import com.obtarel.mj.data.repository.models.MangaHistory
import com.obtarel.mj.data.repository.models.RentalResult
import com.obtarel.mj.data.repository.models.SalesEpisodeToken
import com.obtarel.mj.data.repository.models.SalesEpisodes
import com.obtarel.mj.data.repository.models.ShareContent
import com.obtarel.mj.data.repository.models.UnreadFreeRentalMangaHistory
import java.util.Date

/**
 * Access to manga episode data, rentals, share content and reading history, with cached variants
 * for episode lists.
 */
interface MangaRepository {

    /**
     * Declared throws let Java callers see the API errors a suspend call may raise.
     */
    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class)
    suspend fun fetchFreeUserRentalStatus(episodeId: Long): EpisodeRentalStatus

    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class)
    suspend fun fetchMovieUserRentalStatus(episodeId: Long): EpisodeRentalStatus

    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class)
    suspend fun fetchMangaShareContent(mangaId: Long, episodeId: Long?): ShareContent

    suspend fun fetchSalesEpisodeToken(episodeId: Long): SalesEpisodeToken

    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class)
    suspend fun fetchSalesEpisodes(mangaId: Long): SalesEpisodes

    /**
     * The caller passes the current time, so cache validity can be checked against a fixed instant
     * and tested without a real clock.
     */
    suspend fun fetchAllEpisodes(mangaId: Long, now: Date): EpisodeList
    suspend fun fetchAllEpisodesCache(mangaId: Long): EpisodeList
    /**
     * Tells whether fetchAllEpisodesCache may be used at the given time instead of a fresh fetch.
     */
    suspend fun hasValidAllEpisodesCache(mangaId: Long, now: Date): Boolean

    suspend fun fetchLastReadEpisodes(mangaId: Long, now: Date): EpisodeList
    suspend fun fetchLastReadEpisodesCache(mangaId: Long): EpisodeList
    suspend fun hasValidLastReadEpisodesCache(mangaId: Long, now: Date): Boolean

    /**
     * The displayed coin price is sent along with the episode id in the rental request.
     */
    suspend fun rentSalesEpisodeByCoin(episodeId: Long, showedCoinPrice: Int): RentalResult

    suspend fun rentSalesEpisodeByFree(episodeId: Long, freeRentalToken: String): RentalResult

    suspend fun rentSalesEpisodeByMovie(episodeId: Long, movieRentalToken: String): RentalResult

    suspend fun fetchMangaHistory(): List<MangaHistory>

    suspend fun removeMangaHistory(mangaId: Long): Boolean

    suspend fun fetchUnreadFreeRentalMangaHistoryCount(): Int

    suspend fun fetchUnreadFreeRentalMangaHistory(): List<UnreadFreeRentalMangaHistory>

    /**
     * Clears the cached episode lists so the next fetch goes to the source.
     */
    suspend fun invalidateCaches()

}
