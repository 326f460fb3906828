/*
 * Defines the calls the viewer uses to load an episode, fetch lists of image URLs from a text or
 * JSON source, fetch an image into a file and record viewing history. It also holds the mapper
 * that turns the episode API result into the ViewerEpisode model. The mapper copies fields one to
 * one and multiplies selected timestamps by 1000 into Date objects. It rebuilds each nested rental
 * status, endroll, neighbouring episode and the manga as model types, and nullable nested objects
 * stay null.
 */
package com.obtarel.mj.data.repository

import com.obtarel.mj.data.api.manga.Author
import com.obtarel.mj.data.api.manga.GetEpisodeByEpisodeIdResult
import com.obtarel.mj.data.repository.models.CoinRentalStatus
import com.obtarel.mj.data.repository.models.FreeRentalStatus
import com.obtarel.mj.data.repository.models.MovieRentalStatus
import com.obtarel.mj.data.repository.models.ViewerEpisode
import java.io.File
import java.util.Date

interface ViewerRepository {
    /**
     * Unlike the other members this returns the model directly rather than a Result, so a failure
     * can only reach the caller as a thrown exception.
     */
    suspend fun fetchEpisodeByEpisodeId(episodeId: Long): ViewerEpisode
    /**
     * The text and JSON variants take the same arguments and both wrap their outcome in a Result,
     * so callers can switch between them without changing error handling.
     */
    suspend fun fetchImageUrlListFromTxt(
        fileNamesUrl: String,
        destination: File,
    ): Result<List<String>>

    suspend fun fetchImageUrlListFromJson(
        fileNamesUrl: String,
        destination: File,
    ): Result<List<String>>

    suspend fun fetchImageFile(
        imageUrl: String,
        file: File,
    ): Result<File>

    suspend fun addViewingHistory(episodeId: Long): Result<Unit>
}

// API timestamps are in seconds; Date expects milliseconds.
internal fun GetEpisodeByEpisodeIdResult.toViewerEpisode(): ViewerEpisode {
    // Every top-level Date is a seconds field multiplied by 1000, e.g. publishedDate 1_000 becomes
    // Date(1_000_000). Of these only imageUpdatedDate is nullable and maps null to null. Plain
    // fields such as mask and numberOfPages are copied without checks.
    return ViewerEpisode(
        episodeId = this.episodeId,
        availableDate = Date(this.downloadableDate * 1000),
        gridImageUrl = this.gridImageUrl,
        appearedDate = Date(this.appearedDate * 1000),
        expiredDate = Date(this.expiredDate * 1000),
        publishedDate = Date(this.publishedDate * 1000),
        updatedDate = Date(this.updatedDate * 1000),
        mask = this.mask,
        numberOfPages = this.numberOfPages,
        pageStartForLandscape = this.pageStartForLandscape,
        movieRentalStatus = this.movieRentalStatus?.let {
            // These fields go in by position in expired, started, ended order and are copied raw,
            // not converted to Date like the episode dates. If MovieRentalStatus reorders
            // same-typed parameters, these values would land in the wrong fields without a compile
            // error.
            MovieRentalStatus(
                it.movieRentalExpiredDate, it.movieRentalStartedDate, it.movieRentalEndedDate
            )
        },
        freeRentalStatus = this.freeRentalStatus?.let {
            // Same positional expired, started, ended order and raw copying as the movie rental
            // status.
            FreeRentalStatus(
                it.freeRentalExpiredDate, it.freeRentalStartedDate, it.freeRentalEndedDate
            )
        },
        coinRentalStatus = this.coinRentalStatus?.let {
            // Five positional arguments: price, purchase date, then expired, started and ended;
            // none are converted to Date.
            CoinRentalStatus(
                it.coinPrice,
                it.purchasedDate,
                it.coinRentalExpiredDate,
                it.coinRentalStartedDate,
                it.coinRentalEndedDate
            )
        },
        volume = this.volume,
        displayVolume = this.displayVolume,
        isLatestEpisode = this.isLatestEpisode,
        imageUpdatedDate = this.imageUpdatedDate?.let { Date(it * 1000) },
        isRead = this.isRead,
        previewImageUrl = this.previewImageUrl,
        fileNamesJsonUrl = this.fileNamesJsonUrl,
        baseUrl = this.baseUrl,
        endrolls = this.endrolls?.map {
            // A null endroll list stays null and an empty one maps to an empty list. Each param is
            // rebuilt field by field, while linkButtonColor, appearDate and expiredDate pass
            // through unchanged, unlike the manga endrolls below, which rebuild the colour.
            ViewerEpisode.Endroll(
                position = it.position,
                type = it.type,
                imageUrl = it.imageUrl,
                label = it.label,
                action = it.action,
                param = ViewerEpisode.Endroll.Param(
                    mangaId = it.param.mangaId,
                    comicId = it.param.comicId,
                    categoryId = it.param.categoryId,
                    featureId = it.param.featureId,
                    url = it.param.url,
                    openBrowser = it.param.openBrowser,
                    contentId = it.param.contentId
                ),
                linkButtonColor = it.linkButtonColor,
                appearDate = it.appearDate,
                expiredDate = it.expiredDate,
            )
        },
        nextEpisode = this.nextEpisode?.let {
            // The next episode head repeats the seconds-to-Date conversion for its four dates,
            // e.g. downloadableDate 60 becomes availableDate Date(60_000). Its three rental
            // statuses are rebuilt with named arguments, so their order here does not matter.
            ViewerEpisode.EpisodeHead(
                episodeId = it.episodeId,
                volume = it.volume,
                displayVolume = it.displayVolume,
                availableDate = Date(it.downloadableDate * 1000),
                publishedDate = Date(it.publishedDate * 1000),
                appearedDate = Date(it.appearedDate * 1000),
                expiredDate = Date(it.expiredDate * 1000),
                numberOfPages = it.numberOfPages,
                previewImageUrl = it.previewImageUrl,
                gridImageUrl = it.gridImageUrl,
                freeRentalStatus = it.freeRentalStatus?.let { freeRentalStatus ->
                    FreeRentalStatus(
                        freeRentalExpiredDate = freeRentalStatus.freeRentalExpiredDate,
                        freeRentalStartedDate = freeRentalStatus.freeRentalStartedDate,
                        freeRentalEndedDate = freeRentalStatus.freeRentalEndedDate,
                    )
                },
                movieRentalStatus = it.movieRentalStatus?.let { movieRentalStatus ->
                    MovieRentalStatus(
                        movieRentalExpiredDate = movieRentalStatus.movieRentalExpiredDate,
                        movieRentalStartedDate = movieRentalStatus.movieRentalStartedDate,
                        movieRentalEndedDate = movieRentalStatus.movieRentalEndedDate,
                    )
                },
                coinRentalStatus = it.coinRentalStatus?.let { coinRentalStatus ->
                    CoinRentalStatus(
                        coinPrice = coinRentalStatus.coinPrice,
                        purchasedDate = coinRentalStatus.purchasedDate,
                        coinRentalExpiredDate = coinRentalStatus.coinRentalExpiredDate,
                        coinRentalStartedDate = coinRentalStatus.coinRentalStartedDate,
                        coinRentalEndedDate = coinRentalStatus.coinRentalEndedDate,
                    )
                },
            )
        },
        prevEpisode = this.prevEpisode?.let {
            // The previous episode head is mapped exactly like nextEpisode, so a change such as a
            // new EpisodeHead field must be made in both blocks or the two neighbours will differ.
            ViewerEpisode.EpisodeHead(
                episodeId = it.episodeId,
                volume = it.volume,
                displayVolume = it.displayVolume,
                availableDate = Date(it.downloadableDate * 1000),
                publishedDate = Date(it.publishedDate * 1000),
                appearedDate = Date(it.appearedDate * 1000),
                expiredDate = Date(it.expiredDate * 1000),
                numberOfPages = it.numberOfPages,
                previewImageUrl = it.previewImageUrl,
                gridImageUrl = it.gridImageUrl,
                freeRentalStatus = it.freeRentalStatus?.let { freeRentalStatus ->
                    FreeRentalStatus(
                        freeRentalExpiredDate = freeRentalStatus.freeRentalExpiredDate,
                        freeRentalStartedDate = freeRentalStatus.freeRentalStartedDate,
                        freeRentalEndedDate = freeRentalStatus.freeRentalEndedDate,
                    )
                },
                movieRentalStatus = it.movieRentalStatus?.let { movieRentalStatus ->
                    MovieRentalStatus(
                        movieRentalExpiredDate = movieRentalStatus.movieRentalExpiredDate,
                        movieRentalStartedDate = movieRentalStatus.movieRentalStartedDate,
                        movieRentalEndedDate = movieRentalStatus.movieRentalEndedDate,
                    )
                },
                coinRentalStatus = it.coinRentalStatus?.let { coinRentalStatus ->
                    CoinRentalStatus(
                        coinPrice = coinRentalStatus.coinPrice,
                        purchasedDate = coinRentalStatus.purchasedDate,
                        coinRentalExpiredDate = coinRentalStatus.coinRentalExpiredDate,
                        coinRentalStartedDate = coinRentalStatus.coinRentalStartedDate,
                        coinRentalEndedDate = coinRentalStatus.coinRentalEndedDate,
                    )
                },
            )
        },
        manga = ViewerEpisode.Manga(
            id = this.manga.id,
            updatedDate = Date(this.manga.updatedDate * 1000),
            title = this.manga.title,
            authors = this.manga.authors.map {
                // this.manga and its authors list are read without null checks. Each author is
                // rebuilt by position (id, name, role) as the API-layer Author type, so the manga
                // model holds that API type.
                Author(it.id, it.name, it.role)
            },
            searchKeyword = this.manga.searchKeyword,
            serialType = this.manga.serialType,
            gridRibbon = this.manga.gridRibbon,
            description = this.manga.description,
            coverUrl = this.manga.coverUrl,
            thumbnailUrl = this.manga.thumbnailUrl,
            endReadingAd = this.manga.endReadingAd,
            seriesExpiredDate = this.manga.seriesExpiredDate?.let { Date(it * 1000) },
            gridImageUrl = this.manga.gridImageUrl,
            preReadEpisodeId = this.manga.preReadEpisodeId,
            endrolls = this.manga.endrolls?.map {
                // Manga endrolls mirror the episode endrolls except that linkButtonColor is
                // rebuilt from its green, blue and red parts and read without a null check.
                // appearDate and expiredDate are still passed through raw.
                ViewerEpisode.Manga.Endroll(
                        position = it.position,
                        type = it.type,
                        imageUrl = it.imageUrl,
                        label = it.label,
                        action = it.action,
                        param = ViewerEpisode.Manga.Endroll.Param(
                            mangaId = it.param.mangaId,
                            comicId = it.param.comicId,
                            categoryId = it.param.categoryId,
                            featureId = it.param.featureId,
                            url = it.param.url,
                            openBrowser = it.param.openBrowser,
                            contentId = it.param.contentId
                        ),
                        linkButtonColor = ViewerEpisode.Manga.Endroll.LinkButtonColor(
                            green = it.linkButtonColor.green,
                            blue = it.linkButtonColor.blue,
                            red = it.linkButtonColor.red,
                        ),
                        appearDate = it.appearDate,
                        expiredDate = it.expiredDate,
                )
            }
        )
    )
}
