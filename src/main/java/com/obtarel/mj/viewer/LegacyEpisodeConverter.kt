/*
 * Converts the viewer's network response models (ViewerEpisode, its head and endrolls,
 * EpisodeList) into the local Episode, Manga and Endroll models. Each Episode and Manga converter
 * fills the caller's existing object when one is passed, otherwise a fresh one, by assigning
 * fields inside apply, and returns that same object. Timestamps arrive as Date values in
 * milliseconds and are stored as whole seconds. Nullable rental status ids and some optional
 * fields are written only when present, so a reused object keeps its earlier values for them. The
 * endroll converters keep only "link_page" entries and number them by their position after
 * filtering.
 */
package com.obtarel.mj.viewer

import android.graphics.Color

import com.obtarel.mj.data.repository.models.Author
import com.obtarel.mj.data.repository.models.EpisodeList
import com.obtarel.mj.data.repository.models.ViewerEpisode
import com.obtarel.mj.model.Endroll
import com.obtarel.mj.model.Episode
import com.obtarel.mj.model.Manga

object LegacyEpisodeConverter {

    /**
     * Mutates and returns currentEpisode when non-null, so the caller's instance is updated in
     * place rather than copied.
     */
    fun getEpisodeByEpisodeIdResultToEpisode(
        currentEpisode: Episode?,
        resultManga: Manga,
        result: ViewerEpisode,
        freeRentalStatusId: Long?,
        movieRentalStatusId: Long?,
        coinRentalStatusId: Long?
    ): Episode {
        return (currentEpisode ?: Episode()).apply {
            id = result.episodeId
            volume = result.volume
            numPages = result.numberOfPages
            // Integer division drops the milliseconds, for example 1_999 ms becomes 1 second; the
            // other date fields use the same conversion.
            updatedDate = (result.updatedDate.time / 1000)
            publishDate = (result.publishedDate.time / 1000)
            availableDate = (result.availableDate.time / 1000)
            expDate = (result.expiredDate.time / 1000)
            manga = resultManga
            encodeKey = result.mask.toByte()
            // Only the exact string "left" yields 0; every other value yields 1.
            pageStart = if (result.pageStartForLandscape != "left") 1 else 0
            baseUrl = result.baseUrl
            gridImageUrl = result.gridImageUrl
            // The fallback URL interpolates the Date's toString() form, not the seconds value
            // computed above.
            filenamesJsonUrl = result.fileNamesJsonUrl ?: "${result.baseUrl}/filenames.txt?${result.updatedDate}"
            appearDate = (result.appearedDate.time / 1000)
            previewImageUrl = result.previewImageUrl
            // A null id leaves the field untouched, so a reused Episode keeps its previous rental
            // status.
            freeRentalStatusId?.let{
                this.freeRentalStatusId = it
            }
            movieRentalStatusId?.let{
                this.movieRentalStatusId = it
            }
            coinRentalStatusId?.let{
                this.coinRentalStatusId = it
            }
            result.imageUpdatedDate?.let{
                imageUpdatedDate = (it.time / 1000)
            }
            displayVolume = result.displayVolume
            isRead = result.isRead
        }
    }

    /**
     * Builds from the lighter head record, which sets fewer fields than the full converter.
     * updatedDate, encodeKey, pageStart, baseUrl, filenamesJsonUrl, imageUpdatedDate and isRead
     * are not assigned here, so they keep whatever currentEpisode already held, or the defaults of
     * a new Episode.
     */
    fun getEpisodeByEpisodeIdResultEpisodeHeadToEpisode(currentEpisode: Episode?,
                                                        resultManga: Manga,
                                                        episodeHead: ViewerEpisode.EpisodeHead,
                                                        freeRentalStatusId: Long?,
                                                        movieRentalStatusId: Long?,
                                                        coinRentalStatusId: Long?
    ): Episode{
        return (currentEpisode ?: Episode()).apply {
            id = episodeHead.episodeId
            volume = episodeHead.volume
            numPages = episodeHead.numberOfPages
            publishDate = (episodeHead.publishedDate.time / 1000)
            availableDate = (episodeHead.availableDate.time / 1000)
            expDate = (episodeHead.expiredDate.time / 1000)
            manga = resultManga
            gridImageUrl = episodeHead.gridImageUrl
            appearDate = (episodeHead.appearedDate.time / 1000)
            previewImageUrl = episodeHead.previewImageUrl
            freeRentalStatusId?.let{
                this.freeRentalStatusId = it
            }
            movieRentalStatusId?.let{
                this.movieRentalStatusId = it
            }
            coinRentalStatusId?.let{
                this.coinRentalStatusId = it
            }
            displayVolume = episodeHead.displayVolume
        }
    }

    /**
     * The grid image URL comes from the caller rather than from result. The manga link is replaced
     * only when currentManga is non-null.
     */
    fun episodeListEpisodeToEpisode(
        result: EpisodeList.Episode,
        currentEpisode: Episode?,
        currentManga: Manga?,
        gridImageUrl: String,
        freeRentalStatusId: Long?,
        movieRentalStatusId: Long?,
        coinRentalStatusId: Long?
    ): Episode {
        return (currentEpisode ?: Episode()).apply {
            id = result.episodeId
            volume = result.volume
            numPages = result.numberOfPages
            updatedDate = (result.updatedDate.time / 1000)
            publishDate = (result.publishedDate.time / 1000)
            availableDate = (result.availableDate.time / 1000)
            expDate = (result.expiredDate.time / 1000)
            currentManga?.let {
                manga = it
            }
            encodeKey = result.mask.toByte()
            this.baseUrl = result.baseUrl
            this.gridImageUrl = gridImageUrl
            filenamesJsonUrl = result.fileNamesJsonUrl ?: "${result.baseUrl}/filenames.txt?${result.updatedDate}"
            appearDate = (result.appearedDate.time / 1000)
            previewImageUrl = result.previewImageUrl
            freeRentalStatusId?.let{
                this.freeRentalStatusId = it
            }
            movieRentalStatusId?.let{
                this.movieRentalStatusId = it
            }
            coinRentalStatusId?.let{
                this.coinRentalStatusId = it
            }
            result.imageUpdatedDate?.let{
                // Unlike the full viewer converter, this value is stored with toLong() and is not
                // divided by 1000.
                imageUpdatedDate = it.toLong()
            }
            displayVolume = result.displayVolume
            isRead = result.isRead
        }
    }

    /**
     * Filtering happens before mapIndexed, so index counts only the kept entries. For example,
     * input [other, link_page, link_page] produces indices 0 and 1. The episode id is stored as
     * contentId.
     */
    fun getEpisodeByEpisodeIdResultEndrollToEpisodeEndroll(episodeId: Long, resultEndrolls: List<ViewerEpisode.Endroll>): List<Endroll>{
        val filteredEndrolls = resultEndrolls.filter { it.type == "link_page" }
        return filteredEndrolls.mapIndexed { index, endroll ->
            Endroll().also { item ->
                item.index = index
                item.contentId = episodeId
                item.imageUrl = endroll.imageUrl
                item.label = endroll.label
                // Color.parseColor throws on a malformed string. runCatching swallows that error,
                // so linkButtonColor keeps its prior value. For example, "ff0000" is parsed as
                // "#ff0000".
                runCatching {
                    item.linkButtonColor = Color.parseColor("#${endroll.linkButtonColor}")
                }
                item.action = endroll.action
                // Each action fills only its own param fields, and an unrecognised action fills
                // none. "coin" reuses paramWebUrl, the same field as "web".
                when (endroll.action) {
                    "store" -> {
                        endroll.param.mangaId?.let { item.paramStoreMangaId = it.toLong() }
                        endroll.param.comicId?.let { item.paramStoreComicId = it.toLong() }
                        endroll.param.categoryId?.let { item.paramStoreCategoryId = it.toLong() }
                        endroll.param.featureId?.let { item.paramStoreFeatureId = it.toLong() }
                    }
                    "indies" -> {
                        endroll.param.mangaId?.let { item.paramIndiesMangaId = it.toLong() }
                    }
                    "episode" -> {
                        endroll.param.contentId?.let { item.paramEpisodeContentId = it.toLong() }
                    }
                    "manga" ->{
                        endroll.param.mangaId?.let { item.paramMangaId = it.toLong() }
                    }
                    "web" -> {
                        endroll.param.url?.let { item.paramWebUrl = it }
                        endroll.param.openBrowser?.let { item.paramWebOpenBrowser = it.toInt() }
                    }
                    "coin" -> {
                        endroll.param.url?.let { item.paramWebUrl = it }
                    }
                }
                item.appearDate = endroll.appearDate
                item.expiredDate = endroll.expiredDate
            }
        }
    }

    /**
     * Mirrors the episode endroll converter, but stores the id in mangaId and builds the colour
     * from separate red, green and blue components. Color.rgb makes the colour fully opaque, and
     * no parse error can occur here, so there is no runCatching.
     */
    fun getEpisodeByEpisodeIdResultEndrollToMangaEndroll(episodeId: Long, resultEndrolls: List<ViewerEpisode.Manga.Endroll>): List<Endroll>{
        val filteredEndrolls = resultEndrolls.filter { it.type == "link_page" }
        return filteredEndrolls.mapIndexed { index, endroll ->
            Endroll().also { item ->
                item.index = index
                item.mangaId = episodeId
                item.imageUrl = endroll.imageUrl
                item.label = endroll.label
                item.linkButtonColor = Color.rgb(endroll.linkButtonColor.red, endroll.linkButtonColor.green, endroll.linkButtonColor.blue)
                item.action = endroll.action
                when (endroll.action) {
                    "store" -> {
                        endroll.param.mangaId?.let { item.paramStoreMangaId = it.toLong() }
                        endroll.param.comicId?.let { item.paramStoreComicId = it.toLong() }
                        endroll.param.categoryId?.let { item.paramStoreCategoryId = it.toLong() }
                        endroll.param.featureId?.let { item.paramStoreFeatureId = it.toLong() }
                    }
                    "indies" -> {
                        endroll.param.mangaId?.let{ item.paramIndiesMangaId = it.toLong() }
                    }
                    "episode" -> {
                        endroll.param.contentId?.let{ item.paramEpisodeContentId = it.toLong() }
                    }
                    "manga" ->{
                        endroll.param.mangaId?.let { item.paramMangaId = it.toLong() }
                    }
                    "web" -> {
                        endroll.param.url?.let{ item.paramWebUrl = it }
                        endroll.param.openBrowser?.let{ item.paramWebOpenBrowser = it.toInt() }
                    }
                    "coin" -> {
                        endroll.param.url?.let{ item.paramWebUrl = it }
                    }
                }
                item.appearDate = endroll.appearDate
                item.expiredDate = endroll.expiredDate
            }
        }
    }

    /**
     * A new Manga first gets empty keywords, gridLabelsJson and searchKeywords. gridLabelsJson is
     * never overwritten below, so it stays empty on a new object and unchanged on a reused one.
     */
    fun getEpisodeByEpisodeIdResultToManga(currentManga: Manga?, result: ViewerEpisode.Manga): Manga {
        return (currentManga ?: Manga().apply {
            keywords = arrayOf()
            gridLabelsJson = ""
            searchKeywords = ""
        }).apply {
            id = result.id
            title = result.title
            authors = result.authors.map { Author().apply { id = it.id; name = it.name; role = it.role } }.toTypedArray()
            description = result.description
            lastModified = (result.updatedDate.time / 1000)
            // The trim removes leading and trailing characters at or below space, then the result
            // is split on newlines. For example, " a\nb \n" becomes ["a", "b"], and a blank
            // keyword string becomes a single empty entry.
            keywords = result.searchKeyword.trim { it <= ' ' }.split(Regex("""\n""")).toTypedArray()
            searchKeywords = result.searchKeyword
            result.gridRibbon?.let{ gridRibbon = it.toInt()}
            coverUrl = result.coverUrl
            gridImageUrl = result.gridImageUrl
            this.isEndReadingAd = result.endReadingAd
            // A missing series expiry is stored as 0 seconds.
            seriesExpDate = result.seriesExpiredDate?.time?.div(1000) ?: 0
        }
    }

    /**
     * Fills Manga from the episode list response. A null rental period or null remaining rental
     * count is stored as 0.
     */
    fun episodeListToManga(episodeList: EpisodeList, currentManga: Manga?): Manga {
        return (currentManga ?: Manga().apply {
            keywords = arrayOf()
            gridLabelsJson = ""
            searchKeywords = ""
        }).apply {
            id = episodeList.id
            title = episodeList.title
            coverUrl = episodeList.coverImageUrl
            description = episodeList.description
            authors = episodeList.authors.map { Author().apply { id = it.id; name = it.name; role = it.role } }.toTypedArray()
            gridImageUrl = episodeList.gridImageUrl
            rentalPeriod = episodeList.mangaContent.rentalPeriod ?: 0
            // A null expiry gives 0 / 1000, which is 0.
            seriesExpDate = (episodeList.mangaContent.seriesExpiredDate?.time ?: 0) / 1000
            freeRentalCount = episodeList.freeRentalRemainCount ?: 0
            movieRentalCount = episodeList.movieRentalRemainCount ?: 0
        }
    }

}
