/*
 * Serves manga, episode, rental, history and share data by turning each call into a
 * request-parameter object, sending it through MangaApi and mapping the second component of the
 * returned pair into a repository model. Most requests carry the stored token from UserSharedPrefs
 * plus device and user info built by shared helpers. Two in-memory episode-list caches keep state
 * across calls: the last-read fetch and the all-episodes fetch each write their own cache, and
 * each can clear the other's entry for the same manga. Cached lists are read back through the
 * hasValid and fetch-cache methods, which never touch the network.
 */
package com.obtarel.mj.data.repository

import com.obtarel.mj.common.GeneralInfoProvider
import com.obtarel.mj.data.api.MjApiError
import com.obtarel.mj.data.api.manga.GetAllEpisodesByMangaIdParams
import com.obtarel.mj.data.api.manga.GetEpisodesByMangaIdParams
import com.obtarel.mj.data.api.manga.GetMangaHistoryParams
import com.obtarel.mj.data.api.manga.GetSalesEpisodeTokenParams
import com.obtarel.mj.data.api.manga.GetSalesEpisodesByMangaIdParams
import com.obtarel.mj.data.api.manga.GetShareContentParams
import com.obtarel.mj.data.api.manga.GetUnreadFreeRentalMangaHistoryCountParams
import com.obtarel.mj.data.api.manga.GetUnreadFreeRentalMangaHistoryParams
import com.obtarel.mj.data.api.manga.GetUserFreeRentalStatusParams
import com.obtarel.mj.data.api.manga.GetUserMovieRentalStatusParams
import com.obtarel.mj.data.api.manga.MangaApi
import com.obtarel.mj.data.api.manga.RemoveMangaHistoryParams
import com.obtarel.mj.data.api.manga.RentSalesEpisodeByCoinParams
import com.obtarel.mj.data.api.manga.RentSalesEpisodeByFreeParams
import com.obtarel.mj.data.api.manga.RentSalesEpisodeByMovieParams
import com.obtarel.mj.data.prefs.AndroidIdPrefs
import com.obtarel.mj.data.prefs.UserSharedPrefs
import com.obtarel.mj.data.repository.models.EpisodeList
import com.obtarel.mj.data.repository.models.EpisodeRentalStatus
import com.obtarel.mj.data.repository.models.MangaHistory
import com.obtarel.mj.data.repository.models.RentalResult
import com.obtarel.mj.data.repository.models.SalesEpisodeToken
import com.obtarel.mj.data.repository.models.SalesEpisodes
import com.obtarel.mj.data.repository.models.ShareContent
import com.obtarel.mj.data.repository.models.UnreadFreeRentalMangaHistory
import java.util.Date
import javax.inject.Inject

/**
 * Every network method rebuilds the token, device info and user info on each call, so a token
 * changed in UserSharedPrefs takes effect on the next request.
 */
class MangaRepositoryImpl @Inject constructor(
    private val mangaApi: MangaApi,
    private val userSharedPrefs: UserSharedPrefs,
    private val androidIdPrefs: AndroidIdPrefs,
    private val generalInfoProvider: GeneralInfoProvider,
) : MangaRepository {

    /**
     * Holds the lists from fetchLastReadEpisodes, keyed by manga id, and lives as long as this
     * repository instance.
     */
    private val lastReadEpisodeCache = EpisodeListCache()
    /**
     * Holds the lists from fetchAllEpisodes; the two caches stay separate so each list keeps its
     * own expiry.
     */
    private val allEpisodesCache = EpisodeListCache()

    /**
     * Clears every manga's entry in both caches, so the next hasValid checks find no entry until a
     * fetch refills them.
     */
    override suspend fun invalidateCaches() {
        lastReadEpisodeCache.invalidateAllCaches()
        allEpisodesCache.invalidateAllCaches()
    }

    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class)
    override suspend fun fetchSalesEpisodes(mangaId: Long): SalesEpisodes =
        mangaApi.getSalesEpisodesByMangaId(
            params = GetSalesEpisodesByMangaIdParams(
                mjt = userSharedPrefs.fetchMjToken(),
                mangaId = mangaId,
                device = generateCommonDeviceInfo(
                    userSharedPrefs,
                    androidIdPrefs,
                    generalInfoProvider
                ),
                user = generateCommonUserInfo()
            )
        )
            .second
            .let(::toSalesEpisodeList)

    /**
     * Always calls the network, even when the cache is still valid; callers that want to skip the
     * request must check hasValidLastReadEpisodesCache first.
     */
    override suspend fun fetchLastReadEpisodes(
        mangaId: Long,
        now: Date
    ): EpisodeList {
        // Sends a limit of 5 with the request, so this list can differ from the full list fetched
        // for the same manga.
        val result = mangaApi.getEpisodesByMangaId(
            params = GetEpisodesByMangaIdParams(
                mjt = userSharedPrefs.fetchMjToken(),
                mangaId = mangaId,
                limit = 5,
                device = generateCommonDeviceInfo(
                    userSharedPrefs,
                    androidIdPrefs,
                    generalInfoProvider
                ),
                user = generateCommonUserInfo()
            )
        )
            .second
            .toEpisodeList()

        // The caller's now is stored with the entry, so expiry is measured from the caller's clock
        // and not the system clock.
        val invalidate = lastReadEpisodeCache.setCache(mangaId, result, now)
        // When setCache returns true, the all-episodes entry for this manga is dropped, so a later
        // fetchAllEpisodesCache returns null instead of a list that may disagree.
        if (invalidate) allEpisodesCache.invalidateCache(mangaId)
        return result
    }

    /**
     * Has the same write-then-cross-invalidate flow as fetchLastReadEpisodes, with the roles of
     * the two caches swapped.
     */
    override suspend fun fetchAllEpisodes(
        mangaId: Long,
        now: Date
    ): EpisodeList {
        // Sends no limit, unlike the last-read request.
        val result = mangaApi.getAllEpisodesByMangaId(
            params = GetAllEpisodesByMangaIdParams(
                mjt = userSharedPrefs.fetchMjToken(),
                mangaId = mangaId,
                device = generateCommonDeviceInfo(
                    userSharedPrefs,
                    androidIdPrefs,
                    generalInfoProvider
                ),
                user = generateCommonUserInfo()
            )
        )
            .second
            .let { toEpisodeList(it) }

        // The result is cached before the cross-invalidation, so this manga's own entry is already
        // fresh when the other cache is cleared.
        val invalidate = allEpisodesCache.setCache(mangaId, result, now)
        // Only the last-read entry for this manga is dropped; entries for other manga ids are left
        // as they are.
        if (invalidate) lastReadEpisodeCache.invalidateCache(mangaId)
        return result
    }

    /**
     * Sends the free-rental token that the caller got earlier, for example from
     * fetchFreeUserRentalStatus, with the episode id.
     */
    override suspend fun rentSalesEpisodeByFree(
        episodeId: Long,
        freeRentalToken: String
    ): RentalResult =
        mangaApi.rentSalesEpisodeByFree(
            params = RentSalesEpisodeByFreeParams(
                mjt = userSharedPrefs.fetchMjToken(),
                episodeId = episodeId,
                freeRentalToken = freeRentalToken,
                device = generateCommonDeviceInfo(
                    userSharedPrefs, androidIdPrefs, generalInfoProvider
                ),
                user = generateCommonUserInfo()
            )
        )
            .second
            .run {
                // The same mapping is repeated for the movie and coin rental calls below.
                RentalResult(
                    expiredDate = expiredDate,
                    token = token
                )
            }

    /**
     * Sends the movie-rental token, which fetchMovieUserRentalStatus returns as rentalToken.
     */
    override suspend fun rentSalesEpisodeByMovie(
        episodeId: Long,
        movieRentalToken: String
    ): RentalResult =
        mangaApi.rentSalesEpisodeByMovie(
            params = RentSalesEpisodeByMovieParams(
                mjt = userSharedPrefs.fetchMjToken(),
                episodeId = episodeId,
                movieRentalToken = movieRentalToken,
                device = generateCommonDeviceInfo(
                    userSharedPrefs, androidIdPrefs, generalInfoProvider
                ),
                user = generateCommonUserInfo()
            )
        )
            .second
            .run {
                RentalResult(
                    expiredDate = expiredDate,
                    token = token
                )
            }

    /**
     * Sends the coin price the user was shown instead of a token, so the request carries the
     * amount the user agreed to.
     */
    override suspend fun rentSalesEpisodeByCoin(
        episodeId: Long,
        showedCoinPrice: Int
    ): RentalResult =
        mangaApi.rentSalesEpisodeByCoin(
            params = RentSalesEpisodeByCoinParams(
                mjt = userSharedPrefs.fetchMjToken(),
                episodeId = episodeId,
                showedCoinPrice = showedCoinPrice,
                device = generateCommonDeviceInfo(
                    userSharedPrefs, androidIdPrefs, generalInfoProvider
                ),
                user = generateCommonUserInfo()
            )
        )
            .second
            .run {
                RentalResult(
                    expiredDate = expiredDate,
                    token = token
                )
            }

    /**
     * Fetches a token for an episode and turns the rental type string from the server into the
     * SalesEpisodeToken enum.
     */
    override suspend fun fetchSalesEpisodeToken(episodeId: Long): SalesEpisodeToken =
        mangaApi.getSalesEpisodeToken(
            params = GetSalesEpisodeTokenParams(
                mjt = userSharedPrefs.fetchMjToken(),
                episodeId = episodeId,
                device = generateCommonDeviceInfo(
                    userSharedPrefs, androidIdPrefs, generalInfoProvider
                ),
                user = generateCommonUserInfo()
            )
        )
            .second
            .run {
                // Inside find, rentalType still refers to the response's field, because the local
                // val is not in scope within its own initializer. A string that matches no enum
                // entry throws IllegalStateException instead of returning a token.
                val rentalType = SalesEpisodeToken.RentalType.values()
                    .find { it.string == rentalType }
                    ?: error("Invalid rental type")
                // The token is copied unchanged; only the rental type is converted.
                SalesEpisodeToken(
                    token = token,
                    rentalType = rentalType
                )
            }

    /**
     * Returns only the count field and discards the rest of the response.
     */
    override suspend fun fetchUnreadFreeRentalMangaHistoryCount(): Int =
        mangaApi.getUnreadFreeRentalMangaHistoryCount(
            params = GetUnreadFreeRentalMangaHistoryCountParams(
                mjt = userSharedPrefs.fetchMjToken(),
                device = generateCommonDeviceInfo(
                    userSharedPrefs,
                    androidIdPrefs,
                    generalInfoProvider
                ),
                user = generateCommonUserInfo()
            )
        ).second.unreadFreeRentalMangaHistoryCount

    /**
     * Mapping to the model list is left to toMangaHistories.
     */
    override suspend fun fetchMangaHistory(): List<MangaHistory> =
        mangaApi.getMangaHistory(
            params = GetMangaHistoryParams(
                mjt = userSharedPrefs.fetchMjToken(),
                device = generateCommonDeviceInfo(
                    userSharedPrefs,
                    androidIdPrefs,
                    generalInfoProvider
                ),
                user = generateCommonUserInfo()
            )
        ).second.let(::toMangaHistories)

    /**
     * This request carries no token. The destination is fixed to Copy and the type to Viewer, and
     * a null episodeId passes through as a null contentId.
     */
    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class)
    override suspend fun fetchMangaShareContent(
        mangaId: Long,
        episodeId: Long?
    ): ShareContent =
        mangaApi.getShareContent(
            params = GetShareContentParams(
                mangaId = mangaId,
                shareDestination = GetShareContentParams.ShareDestination.Copy,
                shareType = GetShareContentParams.ShareType.Viewer,
                contentId = episodeId,
                device = generateCommonDeviceInfo(
                    userSharedPrefs,
                    androidIdPrefs,
                    generalInfoProvider
                ),
                user = generateCommonUserInfo()
            )
        ).second.let(::toShareContent)

    /**
     * Returns the server's success flag as it is, so a false result arrives as a value and not as
     * an exception.
     */
    override suspend fun removeMangaHistory(mangaId: Long): Boolean =
        mangaApi.removeMangaHistory(
            params = RemoveMangaHistoryParams(
                mjt = userSharedPrefs.fetchMjToken(),
                mangaId = mangaId,
                device = generateCommonDeviceInfo(
                    userSharedPrefs,
                    androidIdPrefs,
                    generalInfoProvider
                ),
                user = generateCommonUserInfo()
            )
        ).second.success

    /**
     * Conversion is left to toUnreadFreeRentalMangaHistory.
     */
    override suspend fun fetchUnreadFreeRentalMangaHistory(): List<UnreadFreeRentalMangaHistory> =
        mangaApi.getUnreadFreeRentalMangaHistory(
            params = GetUnreadFreeRentalMangaHistoryParams(
                mjt = userSharedPrefs.fetchMjToken(),
                device = generateCommonDeviceInfo(
                    userSharedPrefs,
                    androidIdPrefs,
                    generalInfoProvider
                ),
                user = generateCommonUserInfo()
            )
        ).second.let(::toUnreadFreeRentalMangaHistory)

    /**
     * Returns the remaining free-rental count and token, and the time the count resets.
     */
    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class)
    override suspend fun fetchFreeUserRentalStatus(episodeId: Long): EpisodeRentalStatus =
        mangaApi.getUserFreeRentalStatus(
            params = GetUserFreeRentalStatusParams(
                mjt = userSharedPrefs.fetchMjToken(),
                episodeId = episodeId,
                device = generateCommonDeviceInfo(
                    userSharedPrefs,
                    androidIdPrefs,
                    generalInfoProvider
                ),
                user = generateCommonUserInfo()
            )
        ).second.run {
            // The reset time is multiplied by 1000 before building the Date, so the server value
            // is read as seconds: 1_000 becomes Date(1_000_000 ms). The Long literal keeps the
            // product in Long range even if the field is an Int.
            EpisodeRentalStatus(
                rentalResetDate = Date(freeRentalResetDate * 1000L),
                rentalRemainCount = freeRentalRemainCount,
                rentalToken = freeRentalToken
            )
        }

    /**
     * Works like fetchFreeUserRentalStatus but reads the movie-rental fields, so both rental kinds
     * share the EpisodeRentalStatus model.
     */
    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class)
    override suspend fun fetchMovieUserRentalStatus(episodeId: Long): EpisodeRentalStatus =
        mangaApi.getUserMovieRentalStatus(
            params = GetUserMovieRentalStatusParams(
                mjt = userSharedPrefs.fetchMjToken(),
                episodeId = episodeId,
                device = generateCommonDeviceInfo(
                    userSharedPrefs,
                    androidIdPrefs,
                    generalInfoProvider
                ),
                user = generateCommonUserInfo()
            )
        ).second.run {
            // Applies the same seconds-to-milliseconds scaling as the free-rental status.
            EpisodeRentalStatus(
                rentalResetDate = Date(movieRentalResetDate * 1000L),
                rentalRemainCount = movieRentalRemainCount,
                rentalToken = movieRentalToken
            )
        }

    /**
     * Validity is judged against the caller's now, so callers control the clock. null means no
     * entry (fetchAllEpisodesCache returns null then), false an entry past its expiry.
     */
    override suspend fun hasValidAllEpisodesCache(
        mangaId: Long,
        now: Date
    ): Boolean? = allEpisodesCache.hasValidCache(mangaId, now)

    /**
     * Returns the stored list without checking expiry, so callers should pair it with
     * hasValidAllEpisodesCache.
     */
    override suspend fun fetchAllEpisodesCache(mangaId: Long): EpisodeList? =
        allEpisodesCache.getCache(mangaId)

    /**
     * Gives the same three-way answer for the last-read cache, again judged against the supplied
     * now.
     */
    override suspend fun hasValidLastReadEpisodesCache(
        mangaId: Long,
        now: Date
    ): Boolean? = lastReadEpisodeCache.hasValidCache(mangaId, now)

    /**
     * Returns whatever fetchLastReadEpisodes last stored, expired or not. It returns null when
     * there is no entry, including after fetchAllEpisodes has invalidated it.
     */
    override suspend fun fetchLastReadEpisodesCache(mangaId: Long): EpisodeList? =
        lastReadEpisodeCache.getCache(mangaId)
}
