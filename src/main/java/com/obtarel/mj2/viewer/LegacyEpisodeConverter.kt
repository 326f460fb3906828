/*
 * Copies API response models into the mutable legacy Episode, Manga and Endroll objects, filling a
 * caller-supplied instance in place when one is given and otherwise a new one, which is then
 * returned. Timestamps are stored in seconds: each `time` value is divided by 1000 with integer
 * division, so 5999 becomes 5. On the ViewerEpisode path the Manga has to be converted first,
 * because both episode converters take the finished Manga as `resultManga` and attach it. The two
 * endroll converters keep only "link_page" entries and turn each action's optional parameters into
 * the matching legacy fields.
 */
package com.obtarel.mj2.viewer

import android.graphics.Color

import com.obtarel.mj.data.repository.models.Author
import com.obtarel.mj.data.repository.models.EpisodeList
import com.obtarel.mj.data.repository.models.ViewerEpisode
import com.obtarel.mj.model.Endroll
import com.obtarel.mj.model.Episode
import com.obtarel.mj.model.Manga

/**
 * mj2 の API レスポンスを legacy の [Episode]/[Manga]/[Endroll] へ詰め替えるコンバータ。
 */
internal object LegacyEpisodeConverter {
    fun episodeListEpisodeToEpisode(
        result: EpisodeList.Episode,
        currentEpisode: Episode?,
        currentManga: Manga?,
        gridImageUrl: String,
        freeRentalStatusId: Long?,
        movieRentalStatusId: Long?,
        coinRentalStatusId: Long?
    ): Episode {

        // A reused episode is changed in place, so any field this method does not assign keeps its
        // earlier value.
        val episode = currentEpisode ?: Episode()

        with(episode) {
            id = result.episodeId
            volume = result.volume
            numPages = result.numberOfPages

            updatedDate = result.updatedDate.time.div(1000L)
            publishDate = result.publishedDate.time.div(1000L)
            availableDate = result.availableDate.time.div(1000L)
            expDate = result.expiredDate.time.div(1000L)
            // The manga link is replaced only when a Manga is passed; with null, a reused episode
            // keeps its current manga.
            currentManga?.also { manga = it }
            encodeKey = result.mask.toByte()
            baseUrl = result.baseUrl
            this.gridImageUrl = gridImageUrl
            // With no explicit URL, one is built from baseUrl with the update date's string form
            // as the query, so a new update date gives a different URL.
            filenamesJsonUrl =
                result.fileNamesJsonUrl
                    ?: "${result.baseUrl}/filenames.txt?${result.updatedDate}"
            appearDate = result.appearedDate.time.div(1000L)
            previewImageUrl = result.previewImageUrl
            // Each rental status id is written only when non-null; null leaves the existing or
            // default value untouched.
            freeRentalStatusId?.also { this.freeRentalStatusId = it }
            movieRentalStatusId?.also { this.movieRentalStatusId = it }
            coinRentalStatusId?.also { this.coinRentalStatusId = it }
            // This value goes through toLong() without the seconds conversion used for the other
            // timestamps here.
            result.imageUpdatedDate?.also { this.imageUpdatedDate = it.toLong() }
            this.displayVolume = result.displayVolume

            isRead = result.isRead
        }
        return episode
    }

    fun episodeListToManga(
        episodeList: EpisodeList,
        currentManga: Manga?
    ): Manga {
        // The empty keywords, gridLabelsJson and searchKeywords are set only on a new Manga; a
        // reused one keeps its own.
        val manga = currentManga ?: Manga().also {
            it.keywords = arrayOf()
            it.gridLabelsJson = ""
            it.searchKeywords = ""
        }
        with(manga) {
            id = episodeList.id
            title = episodeList.title
            coverUrl = episodeList.coverImageUrl
            description = episodeList.description
            // The author array is rebuilt on every call, replacing any earlier authors rather than
            // merging with them.
            authors = episodeList.authors.map {
                Author().also { author ->
                    author.id = it.id
                    author.name = it.name
                    author.role = it.role
                }
            }.toTypedArray()
            gridImageUrl = episodeList.gridImageUrl

            // A missing rental period becomes 0, and a missing series expiry becomes 0 seconds.
            rentalPeriod = episodeList.mangaContent.rentalPeriod ?: 0
            seriesExpDate = (episodeList.mangaContent.seriesExpiredDate?.time ?: 0L) / 1000

            // Missing remaining-rental counts are stored as 0.
            freeRentalCount = episodeList.freeRentalRemainCount ?: 0
            movieRentalCount = episodeList.movieRentalRemainCount ?: 0
        }

        return manga
    }

    fun getEpisodeByEpisodeIdResultToManga(
        currentManga: Manga?,
        result: ViewerEpisode.Manga
    ): Manga {

        val manga = currentManga ?: Manga().also {
            it.keywords = arrayOf()
            it.gridLabelsJson = ""
            it.searchKeywords = ""
        }

        with(manga) {
            id = result.id
            title = result.title
            authors = result.authors.map {
                Author().also { author ->
                    author.id = it.id
                    author.name = it.name
                    author.role = it.role
                }
            }.toTypedArray()
            description = result.description
            lastModified = result.updatedDate.time.div(1000L)
            // Characters up to and including space are trimmed from both ends, then the text is
            // split on newlines, so " a\nb\n" gives ["a", "b"]. An empty keyword string gives a
            // single empty element.
            keywords = result.searchKeyword.trim { it <= ' ' }.split("\n".toRegex()).toTypedArray()
            // The untrimmed keyword text is kept alongside the split array.
            searchKeywords = result.searchKeyword

            // gridRibbon is changed only when the response has one.
            result.gridRibbon?.also {
                gridRibbon = it.toInt()
            }
            coverUrl = result.coverUrl
            gridImageUrl = result.gridImageUrl
            isEndReadingAd = result.endReadingAd

            seriesExpDate = (result.seriesExpiredDate?.time ?: 0L) / 1000
        }

        return manga
    }

    fun getEpisodeByEpisodeIdResultToEpisode(
        currentEpisode: Episode?,
        resultManga: Manga,
        result: ViewerEpisode,
        freeRentalStatusId: Long?,
        movieRentalStatusId: Long?,
        coinRentalStatusId: Long?
    ): Episode {
        val episode = currentEpisode ?: Episode()
        with(episode) {
            id = result.episodeId
            volume = result.volume
            numPages = result.numberOfPages

            updatedDate = result.updatedDate.time.div(1000L)
            publishDate = result.publishedDate.time.div(1000L)
            availableDate = result.availableDate.time.div(1000L)
            expDate = result.expiredDate.time.div(1000L)
            manga = resultManga
            encodeKey = result.mask.toByte()
            // Only the exact string "left" gives 0; every other value, null included, gives 1.
            pageStart = if (result.pageStartForLandscape == "left") 0 else 1
            baseUrl = result.baseUrl
            gridImageUrl = result.gridImageUrl
            filenamesJsonUrl =
                result.fileNamesJsonUrl ?: "${result.baseUrl}/filenames.txt?${result.updatedDate}"
            appearDate = result.appearedDate.time.div(1000L)
            previewImageUrl = result.previewImageUrl
            freeRentalStatusId?.also { this.freeRentalStatusId = it }
            movieRentalStatusId?.also { this.movieRentalStatusId = it }
            coinRentalStatusId?.also { this.coinRentalStatusId = it }
            // Unlike the EpisodeList path, this timestamp is divided by 1000 to get seconds.
            result.imageUpdatedDate?.also { this.imageUpdatedDate = it.time.div(1000L) }
            displayVolume = result.displayVolume

            isRead = result.isRead
        }

        return episode
    }

    /**
     * Fills only the fields an EpisodeHead carries. updatedDate, encodeKey, baseUrl,
     * filenamesJsonUrl, pageStart and isRead are not touched, so a reused episode keeps their
     * earlier values.
     */
    fun getEpisodeByEpisodeIdResultEpisodeHeadToEpisode(
        currentEpisode: Episode?,
        resultManga: Manga,
        episodeHead: ViewerEpisode.EpisodeHead,
        freeRentalStatusId: Long?,
        movieRentalStatusId: Long?,
        coinRentalStatusId: Long?
    ): Episode {
        val episode = currentEpisode ?: Episode()
        with(episode) {
            id = episodeHead.episodeId
            volume = episodeHead.volume
            numPages = episodeHead.numberOfPages

            publishDate = episodeHead.publishedDate.time.div(1000L)
            availableDate = episodeHead.availableDate.time.div(1000L)
            expDate = episodeHead.expiredDate.time.div(1000L)
            manga = resultManga
            gridImageUrl = episodeHead.gridImageUrl
            appearDate = episodeHead.appearedDate.time.div(1000L)
            previewImageUrl = episodeHead.previewImageUrl
            freeRentalStatusId?.also { this.freeRentalStatusId = it }
            movieRentalStatusId?.also { this.movieRentalStatusId = it }
            coinRentalStatusId?.also { this.coinRentalStatusId = it }
            displayVolume = episodeHead.displayVolume
        }

        return episode
    }

    fun getEpisodeByEpisodeIdResultEndrollToEpisodeEndroll(
        episodeId: Long,
        resultEndrolls: List<ViewerEpisode.Endroll>
    ): List<Endroll> {
        // Entries of any other type are dropped before numbering, so types [link_page, x,
        // link_page] give indexes 0 and 1.
        val endrolls = resultEndrolls.filter { it.type == "link_page" }
        return endrolls.mapIndexed { index, endroll ->
            Endroll().also {
                it.index = index
                it.contentId = episodeId
                it.imageUrl = endroll.imageUrl
                it.label = endroll.label
                // The color is sent without a '#', so one is added before parsing, e.g. "ff0000"
                // becomes "#ff0000". Parse failures are swallowed, and linkButtonColor then keeps
                // its default.
                kotlin.runCatching {
                    it.linkButtonColor = Color.parseColor("#${endroll.linkButtonColor}")
                }
                with(it) {
                    action = endroll.action
                    // Only the listed actions copy parameters, and null parameters are skipped.
                    // Any other action string is still stored in `action` but sets no parameter
                    // fields.
                    when (endroll.action) {
                        "episode" -> {
                            endroll.param.contentId?.also { contentId -> paramEpisodeContentId = contentId }
                        }
                        "indies" -> {
                            endroll.param.mangaId?.also { mangaId -> paramIndiesMangaId = mangaId }
                        }
                        "web" -> {
                            endroll.param.url?.also { url -> paramWebUrl = url }
                            endroll.param.openBrowser?.also { openBrowser -> paramWebOpenBrowser = openBrowser }
                        }
                        "coin" -> {
                            // A coin action stores its URL in the same paramWebUrl field as a web
                            // action but sets no browser flag.
                            endroll.param.url?.also { paramWebUrl = it }
                        }
                        "manga" -> {
                            endroll.param.mangaId?.also { mangaId -> paramMangaId = mangaId }
                        }
                        "store" -> {
                            // Each store identifier is copied on its own, so any subset of them
                            // may be set.
                            endroll.param.mangaId?.also { mangaId -> paramStoreMangaId = mangaId }
                            endroll.param.comicId?.also { comicId -> paramStoreComicId = comicId }
                            endroll.param.categoryId?.also { categoryId -> paramStoreCategoryId = categoryId }
                            endroll.param.featureId?.also { featureId -> paramStoreFeatureId = featureId }
                        }
                        else -> Unit
                    }
                }
                // The appear and expiry dates are copied as they are, without the seconds
                // conversion used for episodes.
                it.appearDate = endroll.appearDate
                it.expiredDate = endroll.expiredDate
            }
        }
    }

    fun getEpisodeByEpisodeIdResultEndrollToMangaEndroll(
        episodeId: Long,
        resultEndrolls: List<ViewerEpisode.Manga.Endroll>
    ): List<Endroll> {
        val endrolls = resultEndrolls.filter { it.type == "link_page" }
        return endrolls.mapIndexed { index, endroll ->
            Endroll().also {
                it.index = index
                // The episodeId argument is stored in the endroll's mangaId field, not in
                // contentId.
                it.mangaId = episodeId
                it.imageUrl = endroll.imageUrl
                it.label = endroll.label
                // The color arrives as separate red, green and blue parts, so Color.rgb packs them
                // into an opaque color and no string parsing is involved.
                it.linkButtonColor = Color.rgb(
                    endroll.linkButtonColor.red,
                    endroll.linkButtonColor.green,
                    endroll.linkButtonColor.blue
                )
                with(it) {
                    action = endroll.action
                    when (endroll.action) {
                        "episode" -> {
                            endroll.param.contentId?.also { contentId -> paramEpisodeContentId = contentId }
                        }
                        "indies" -> {
                            endroll.param.mangaId?.also { mangaId -> paramIndiesMangaId = mangaId }
                        }
                        "web" -> {
                            endroll.param.url?.also { url -> paramWebUrl = url }
                            endroll.param.openBrowser?.also { openBrowser -> paramWebOpenBrowser = openBrowser }
                        }
                        "coin" -> {
                            endroll.param.url?.also { paramWebUrl = it }
                        }
                        "manga" -> {
                            endroll.param.mangaId?.also { mangaId -> paramMangaId = mangaId }
                        }
                        "store" -> {
                            endroll.param.mangaId?.also { mangaId -> paramStoreMangaId = mangaId }
                            endroll.param.comicId?.also { comicId -> paramStoreComicId = comicId }
                            endroll.param.categoryId?.also { categoryId -> paramStoreCategoryId = categoryId }
                            endroll.param.featureId?.also { featureId -> paramStoreFeatureId = featureId }
                        }
                        else -> Unit
                    }
                }
                it.appearDate = endroll.appearDate
                it.expiredDate = endroll.expiredDate
            }
        }
    }
}
