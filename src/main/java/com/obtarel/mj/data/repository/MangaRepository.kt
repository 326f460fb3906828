/*
 * Declares the manga repository contract and the functions that map API result objects into the
 * repository's own models. Callers go through MangaRepository for rental status, share content,
 * sales episodes, episode lists with their cache checks, reading history and rentals. The internal
 * mappers turn episode and series timestamps from seconds into Date values, join each episode with
 * its comic by comic id, and fill gaps such as a missing volume label or file list URL. Nested
 * rental statuses are copied field by field with their values unchanged, while history dates pass
 * through as received.
 */
package com.obtarel.mj.data.repository

import com.obtarel.mj.data.api.MjApiError
import com.obtarel.mj.data.api.manga.Author
import com.obtarel.mj.data.api.manga.Comics
import com.obtarel.mj.data.api.manga.Episode
import com.obtarel.mj.data.api.manga.GetAllEpisodesByMangaIdResult
import com.obtarel.mj.data.api.manga.GetEpisodesByMangaIdResult
import com.obtarel.mj.data.api.manga.GetMangaHistoryResult
import com.obtarel.mj.data.api.manga.GetSalesEpisodesByMangaIdResult
import com.obtarel.mj.data.api.manga.GetShareContentResult
import com.obtarel.mj.data.api.manga.GetUnreadFreeRentalMangaHistoryResult
import com.obtarel.mj.data.api.manga.MangaContent
import com.obtarel.mj.data.repository.models.CoinRentalStatus
import com.obtarel.mj.data.repository.models.EpisodeList
import com.obtarel.mj.data.repository.models.EpisodeRentalStatus
import com.obtarel.mj.data.repository.models.FreeRentalStatus
import com.obtarel.mj.data.repository.models.MangaHistory
import com.obtarel.mj.data.repository.models.MovieRentalStatus
import com.obtarel.mj.data.repository.models.RentalResult
import com.obtarel.mj.data.repository.models.SalesEpisodeToken
import com.obtarel.mj.data.repository.models.SalesEpisodes
import com.obtarel.mj.data.repository.models.ShareContent
import com.obtarel.mj.data.repository.models.UnreadFreeRentalMangaHistory
import java.util.Date
import java.util.Locale

/**
 * Data access for one manga's episodes, rentals and the user's reading history. Episode lists come
 * in two families, all episodes and last-read episodes, and each has a fetch, a cache read and a
 * cache validity check.
 */
interface MangaRepository {

    /**
     * Declares the two MjApiError types that may propagate from this call; Kotlin does not force
     * callers to catch them, so the annotation mainly documents them and feeds the Java throws
     * clause.
     */
    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class)
    suspend fun fetchFreeUserRentalStatus(episodeId: Long): EpisodeRentalStatus

    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class)
    suspend fun fetchMovieUserRentalStatus(episodeId: Long): EpisodeRentalStatus

    /**
     * episodeId is nullable, so share content can be requested for the manga as a whole without
     * naming an episode.
     */
    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class)
    suspend fun fetchMangaShareContent(mangaId: Long, episodeId: Long?): ShareContent

    suspend fun fetchSalesEpisodeToken(episodeId: Long): SalesEpisodeToken

    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class)
    suspend fun fetchSalesEpisodes(mangaId: Long): SalesEpisodes

    /**
     * The caller supplies the current time as now rather than the method reading the clock, so the
     * same instant can be used for this fetch and for the matching cache check.
     */
    suspend fun fetchAllEpisodes(mangaId: Long, now: Date): EpisodeList
    suspend fun fetchAllEpisodesCache(mangaId: Long): EpisodeList?
    /**
     * Tells whether fetchAllEpisodesCache may be used at the given time instead of a fresh fetch:
     * null when nothing is cached, false when the cached list has expired.
     */
    suspend fun hasValidAllEpisodesCache(mangaId: Long, now: Date): Boolean?

    suspend fun fetchLastReadEpisodes(mangaId: Long, now: Date): EpisodeList
    /**
     * Mirrors the all-episodes cache pair: returns null when nothing is cached, and
     * hasValidLastReadEpisodesCache reports whether that cached list may still be used at now.
     */
    suspend fun fetchLastReadEpisodesCache(mangaId: Long): EpisodeList?
    suspend fun hasValidLastReadEpisodesCache(mangaId: Long, now: Date): Boolean?

    suspend fun rentSalesEpisodeByCoin(episodeId: Long, showedCoinPrice: Int): RentalResult

    suspend fun rentSalesEpisodeByFree(episodeId: Long, freeRentalToken: String): RentalResult

    suspend fun rentSalesEpisodeByMovie(episodeId: Long, movieRentalToken: String): RentalResult

    suspend fun fetchMangaHistory(): List<MangaHistory>

    suspend fun removeMangaHistory(mangaId: Long): Boolean

    suspend fun fetchUnreadFreeRentalMangaHistoryCount(): Int

    suspend fun fetchUnreadFreeRentalMangaHistory(): List<UnreadFreeRentalMangaHistory>

    suspend fun invalidateCaches()

}

/**
 * Builds an EpisodeList from the all-episodes response, mapping authors and manga content with the
 * private helpers below. Each episode is paired with the first comic whose id equals its comicId,
 * found by a linear scan of comics for every episode. For example, with comics ids [3, 5], an
 * episode with comicId 5 gets comic 5, and one with comicId 7 gets null.
 */
internal fun toEpisodeList(getAllEpisodesByMangaIdResult: GetAllEpisodesByMangaIdResult) =
    getAllEpisodesByMangaIdResult.run {
        // The let after firstOrNull is not a safe call, so a missing comic still reaches toEpisode
        // as null instead of dropping the episode.
        EpisodeList(
            id = id,
            title = title,
            coverImageUrl = coverImageUrl,
            description = description,
            authors = authors.map { it.toAuthor() },
            mangaContent = mangaContent.toMangaContent(),
            freeRentalRemainCount = freeRentalRemainCount,
            movieRentalRemainCount = movieRentalRemainCount,
            totalEpisodeCount = totalEpisodeCount,
            lastReadEpisodeVolume = lastReadEpisodeVolume,
            lastReadEpisodeId = lastReadEpisodeId,
            episodes = episodes.map { episode ->
                comics.firstOrNull { episode.comicId == it.id }.let { comics ->
                    episode.toEpisode(comics)
                }
            },
            storeUrl = storeUrl,
            gridImageUrl = gridImageUrl,
        )
    }

private fun Author.toAuthor() = EpisodeList.Author(
    id = id,
    name = name,
    role = role,
)

/**
 * seriesExpiredDate is in seconds and is scaled to milliseconds; multiplying by the Long 1000L
 * keeps the product in Long, so 1700000000 becomes 1700000000000 without Int overflow. A null date
 * stays null.
 */
private fun MangaContent.toMangaContent() = EpisodeList.MangaContent(
    rentalPeriod = rentalPeriod,
    seriesExpiredDate = seriesExpiredDate?.let { Date(it * 1000L) },
)

/**
 * Maps each history entry in order. lastOpenedDate is passed through without conversion, and each
 * optional rental status keeps only its remaining count, staying null when the API sends none.
 */
internal fun toMangaHistories(getMangaHistoryResult: GetMangaHistoryResult) =
    getMangaHistoryResult.mangaHistories.map { mangaHistory ->
        MangaHistory(
            mangaId = mangaHistory.mangaId,
            lastOpenedDate = mangaHistory.lastOpenedDate,
            movieRentalStatus = mangaHistory.movieRentalStatus
                ?.let {
                    MangaHistory.MovieRentalStatus(
                        movieRentalRemainCount = it.movieRentalRemainCount,
                    )
                },
            freeRentalStatus = mangaHistory.freeRentalStatus
                ?.let {
                    MangaHistory.FreeRentalStatus(
                        freeRentalRemainCount = it.freeRentalRemainCount,
                    )
                },
        )
    }

/**
 * Converts one API episode, taking every top-level date from seconds to milliseconds.
 * availableDate is taken from downloadableDate. When fileNamesJsonUrl is null it is built from
 * baseUrl and the raw seconds value of updatedDate; for example, baseUrl "B" and updatedDate 1600
 * give "B/filenames.txt?1600".
 */
private fun Episode.toEpisode(comics: Comics?) = EpisodeList.Episode(
        episodeId = episodeId,
        volume = volume,
        displayVolume = displayVolume ?: if (volume % 1f == 0f) {
            // Used only when the API gives no displayVolume. A whole volume such as 12.0 is
            // formatted with no decimals as "第12話"; a fractional one such as 12.5 falls to the
            // else branch and uses the float's own text, giving "第12.5話".
            String.format(Locale.JAPANESE, "第%1\$.0f話", volume)
        } else {
            "第" + volume + "話"
        },
        isRead = isRead,
        previewImageUrl = previewImageUrl,
        expiredDate = Date(expiredDate * 1000L),
        publishedDate = Date(publishedDate * 1000L),
        availableDate = Date(downloadableDate * 1000L),
        numberOfPages = numberOfPages,
        updatedDate = Date(updatedDate * 1000L),
        mask = mask,
        baseUrl = baseUrl,
        fileNamesJsonUrl = fileNamesJsonUrl ?: (baseUrl + "/filenames.txt?" + updatedDate),
        appearedDate = Date(appearedDate * 1000L),
        imageUpdatedDate = imageUpdatedDate,
        freeRentalStatus = freeRentalStatus?.let {
            // Rental dates are copied unchanged, not scaled from seconds like the top-level
            // episode dates above.
            FreeRentalStatus(
                freeRentalExpiredDate = it.freeRentalExpiredDate,
                freeRentalStartedDate = it.freeRentalStartedDate,
                freeRentalEndedDate = it.freeRentalEndedDate,
            )
        },
        movieRentalStatus = movieRentalStatus?.let {
            MovieRentalStatus(
                movieRentalExpiredDate = it.movieRentalExpiredDate,
                movieRentalStartedDate = it.movieRentalStartedDate,
                movieRentalEndedDate = it.movieRentalEndedDate,
            )
        },
        coinRentalStatus = coinRentalStatus?.let {
            CoinRentalStatus(
                purchasedDate = it.purchasedDate,
                coinPrice = it.coinPrice,
                coinRentalExpiredDate = it.coinRentalExpiredDate,
                coinRentalStartedDate = it.coinRentalStartedDate,
                coinRentalEndedDate = it.coinRentalEndedDate,
            )
        },
        comic = comics?.let {
            // Set only when a comic with a matching id was found; otherwise comic is null.
            EpisodeList.Episode.Comic(
                id = it.id,
                volume = it.volume,
                thumbnailUrl = it.thumbnailUrl,
                storeUrl = it.storeUrl,
            )
        },
    )

/**
 * Same shape as toMangaHistories but only carries the free rental remaining count; the list keeps
 * the response order and a null status stays null.
 */
internal fun toUnreadFreeRentalMangaHistory(getUnreadFreeRentalMangaHistoryResult: GetUnreadFreeRentalMangaHistoryResult) =
    getUnreadFreeRentalMangaHistoryResult.unreadFreeRentalMangaHistories.map { unreadFreeRentalMangaHistory ->
        UnreadFreeRentalMangaHistory(
            mangaId = unreadFreeRentalMangaHistory.mangaId,
            lastOpenedDate = unreadFreeRentalMangaHistory.lastOpenedDate,
            freeRentalStatus = unreadFreeRentalMangaHistory.freeRentalStatus?.let {
                UnreadFreeRentalMangaHistory.FreeRentalStatus(
                    freeRentalRemainCount = it.freeRentalRemainCount,
                )
            },
        )
    }

/**
 * Variant for the episodes response, where coverImageUrl, description and authors may be absent:
 * they become an empty string or an empty list instead of null. Episodes are joined with comics by
 * comicId exactly as in toEpisodeList above.
 */
internal fun GetEpisodesByMangaIdResult.toEpisodeList() =
    EpisodeList(
        id = id,
        title = title,
        coverImageUrl = coverImageUrl.orEmpty(),
        description = description.orEmpty(),
        authors = authors?.map { it.toAuthor() } ?: emptyList(),
        mangaContent = mangaContent.toMangaContent(),
        freeRentalRemainCount = freeRentalRemainCount,
        movieRentalRemainCount = movieRentalRemainCount,
        totalEpisodeCount = totalEpisodeCount,
        lastReadEpisodeVolume = lastReadEpisodeVolume,
        lastReadEpisodeId = lastReadEpisodeId,
        episodes = episodes.map { episode ->
            comics.firstOrNull { episode.comicId == it.id }.let { comics ->
                episode.toEpisode(comics)
            }
        },
        storeUrl = storeUrl,
        gridImageUrl = gridImageUrl,
    )

/**
 * Rebuilds the sales episode list in response order, copying each episode's free, movie and coin
 * rental statuses only when present. The response's hash, rentalPeriod and remaining rental counts
 * are copied straight onto SalesEpisodes.
 */
internal fun toSalesEpisodeList(salesEpisodesResult: GetSalesEpisodesByMangaIdResult) =
    SalesEpisodes(
        salesEpisodes = buildList {
            salesEpisodesResult.salesEpisodes.forEach {
                add(
                    SalesEpisodes.Content(
                        id = it.id,
                        freeRentalStatus = it.freeRentalStatus
                            ?.let { freeRentalStatus ->
                                FreeRentalStatus(
                                    freeRentalExpiredDate = freeRentalStatus.freeRentalExpiredDate,
                                    freeRentalStartedDate = freeRentalStatus.freeRentalStartedDate,
                                    freeRentalEndedDate = freeRentalStatus.freeRentalEndedDate
                                )
                            },
                        movieRentalStatus = it.movieRentalStatus
                            ?.let {mv ->
                                MovieRentalStatus(
                                    movieRentalExpiredDate = mv.movieRentalExpiredDate,
                                    movieRentalStartedDate = mv.movieRentalStartedDate,
                                    movieRentalEndedDate = mv.movieRentalEndedDate
                                )
                            },
                        coinRentalStatus = it.coinRentalStatus
                            ?.let {cn ->
                                CoinRentalStatus(
                                    purchasedDate = cn.purchasedDate,
                                    coinPrice = cn.coinPrice,
                                    coinRentalExpiredDate = cn.coinRentalExpiredDate,
                                    coinRentalStartedDate = cn.coinRentalStartedDate,
                                    coinRentalEndedDate = cn.coinRentalEndedDate
                                )
                            }
                    )
                )
            }
        },
        hash = salesEpisodesResult.hash,
        rentalPeriod = salesEpisodesResult.rentalPeriod,
        movieRentalRemainCount = salesEpisodesResult.movieRentalRemainCount,
        freeRentalRemainCount = salesEpisodesResult.freeRentalRemainCount
    )

/**
 * Only renames fields: shareText becomes text and shareUrl becomes url.
 */
internal fun toShareContent(shareContentResult: GetShareContentResult) =
    ShareContent(
        text = shareContentResult.shareText,
        url = shareContentResult.shareUrl
    )
