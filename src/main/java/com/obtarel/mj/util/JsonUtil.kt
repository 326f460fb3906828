/*
 * Builds JSON-RPC 2.0 request bodies, posts them over HTTP, and turns the JSON replies into model
 * objects, several of which it also writes to the local database as a side effect. Every request
 * envelope carries device and user blocks plus an optional stored token, and post sends a prepared
 * string and parses the reply. The parsers share an in-memory manga cache: toManga fills it,
 * toComics checks it, and toEpisode only reads it, so a manga must be parsed before episodes that
 * reference it. Endroll and rental-status data go straight to the database, and the returned
 * models are left for callers to use.
 */
package com.obtarel.mj.util

import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build

import androidx.collection.LongSparseArray

import com.obtarel.mj.App
import com.obtarel.mj.common.androidId
import com.obtarel.mj.data.repository.models.Author
import com.obtarel.mj.db.MjDb
import com.obtarel.mj.model.CoinRentalStatus
import com.obtarel.mj.model.Comics
import com.obtarel.mj.model.Endroll
import com.obtarel.mj.model.Episode
import com.obtarel.mj.model.FreeRentalStatus
import com.obtarel.mj.model.IndiesAuthor
import com.obtarel.mj.model.IndiesEpisode
import com.obtarel.mj.model.IndiesManga
import com.obtarel.mj.model.Manga
import com.obtarel.mj.model.MovieRentalStatus
import com.obtarel.mj.net.Resources
import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import java.io.IOException
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Callable

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import rx.Single

import timber.log.Timber

class JsonUtil(
        private val okHttpClient: OkHttpClient,
        private val prefs: SharedPreferences,
        private val db: MjDb,
        private val mjUtil: MjUtil
) {

    /**
     * Manga cache keyed by manga id and shared by toComics, toEpisode and toManga. Every access
     * synchronizes on the array itself so parsers on different threads see one map. Nothing shown
     * here removes entries, so a manga stays cached for the life of this instance.
     */
    private val mangaArray = LongSparseArray<Manga>()

    /**
     * Uses the method name as the request id too, so a request for method "m" is sent with id "m".
     */
    fun createJSONObject(method: String): JSONObject {
        return createJSONObject(method, method)
    }

    /**
     * The envelope is rebuilt on each call. The "mjt" preference is read every time, so a value
     * stored after earlier requests is picked up at once. When it is null the key is left out
     * rather than sent as JSON null.
     */
    private fun createJSONObject(method: String, id: String): JSONObject {
        val jo = JSONObject()
        jo.put("jsonrpc", "2.0")
        jo.put("method", method)
        jo.put("id", id)
        val params = JSONObject()
        params.put("device", deviceParams)
        params.put("user", userParams)
        val mjt = prefs.getString("mjt", null)
        if (mjt != null) {
            params.put("mjt", mjt)
        }
        jo.put("params", params)
        return jo
    }

    /**
     * A custom getter, so each access returns a new object. The try/catch only guards put, which
     * can throw JSONException.
     */
    private val userParams: JSONObject
        get() {
            val jo = JSONObject()
            try {
                jo.put("locale", "ja")
            } catch (e: JSONException) {
                /* no-op */
            }

            return jo
        }

    /**
     * Computed once per instance on first use, so the timezone, ids and app version fields keep
     * the values from that first request until a new JsonUtil is created. If no "uuid" is stored,
     * a random one is generated and saved with apply(), and later instances reuse it.
     */
    private val deviceParams: JSONObject by lazy {
        val uuid = this.prefs.getString("uuid", null) ?: UUID.randomUUID().toString().also {
            this.prefs.edit().putString("uuid", it).apply()
        }

        // A missing advertising id is sent as an empty string, not as JSON null.
        val adid = prefs.getString("advertising_id", null)
        JSONObject().apply {
            put("uid", mjUtil.uid)
            put("UUID", uuid)
            put("adid", adid ?: "")

            val androidId = App.appContext.androidId
            put("aid", androidId)

            put("os", "android")
            put("os_ver", Build.VERSION.RELEASE)
            put("model_name", Build.MANUFACTURER + " " + Build.MODEL)
            put("bundle_id", "mangabox.me")
            put("app_ver", mjUtil.appVer)
            put("app_build", mjUtil.appBuild)
            put("lang", "ja")
            put("timezone", TimeZone.getDefault().id)
            put("require_image_size", "l")
        }
    }

    /**
     * Both ids may be zero, but at most one may be non-zero: an endroll belongs to either a
     * content or a manga, and a call with both set is logged and dropped.
     */
    fun insertEndrolls(transaction: JSONArray, contentId: Long, mangaId: Long) {
        if (contentId != 0L && mangaId != 0L) {
            Timber.e("invalid endroll insertion detected")
            return
        }
        // An empty array inserts nothing.
        val length = transaction.length()
        if (length != 0) {
            // Only entries whose type is "link_page" are stored. The index is the position in the
            // whole array, skipped entries included, so for [other, link_page] the stored endroll
            // gets index 1.
            for (i in 0 until length) {
                val jo = transaction.getJSONObject(i)
                val type = jo.getString("type")
                if ("link_page" == type) {
                    val endroll = toEndroll(jo)
                    endroll.index = i
                    endroll.contentId = contentId
                    endroll.mangaId = mangaId
                    // Each matching entry is inserted as it is parsed. A JSONException from a
                    // later entry leaves the earlier ones already written.
                    db.insertEndroll(endroll)
                }
            }
        }
    }

    /**
     * imageUrl, label, action and param are required, and a missing one throws JSONException. The
     * other fields are read only when present.
     */
    private fun toEndroll(jo: JSONObject): Endroll {
        val endroll = Endroll()
        endroll.imageUrl = jo.getString("imageUrl")
        endroll.label = jo.getString("label")
        if (jo.has("linkButtonColor")) {
            val linkButtonColor = jo.getJSONObject("linkButtonColor")
            // The nested red, green and blue ints are packed into one ARGB color int with full
            // alpha.
            endroll.linkButtonColor = Color.rgb(
                    linkButtonColor.getInt("red"),
                    linkButtonColor.getInt("green"),
                    linkButtonColor.getInt("blue")
            )
        }
        val action = jo.getString("action")
        endroll.action = action
        val param = jo.getJSONObject("param")
        // The action picks which param keys are read. "coin" reuses the web URL field, and an
        // unknown action leaves every param field unset.
        when (action) {
            "manga" -> endroll.paramMangaId = param.getLong("manga_id")
            "episode" -> endroll.paramEpisodeContentId = param.getLong("content_id")
            "indies" -> {
                if (param.has("manga_id")) {
                    endroll.paramIndiesMangaId = param.getLong("manga_id")
                }
            }
            "web" -> {
                endroll.paramWebUrl = param.getString("url")
                endroll.paramWebOpenBrowser = param.getInt("open_browser")
            }
            "coin" -> endroll.paramWebUrl = param.getString("url")
            "store" -> {
                if (param.has("manga_id")) {
                    endroll.paramStoreMangaId = param.getLong("manga_id")
                }
                if (param.has("comic_id")) {
                    endroll.paramStoreComicId = param.getLong("comic_id")
                }
                if (param.has("category_id")) {
                    endroll.paramStoreCategoryId = param.getLong("category_id")
                }
                if (param.has("feature_id")) {
                    endroll.paramStoreFeatureId = param.getLong("feature_id")
                }

            }
            else -> {
            }
        }
        if (jo.has("appearDate")) {
            endroll.appearDate = jo.getLong("appearDate")
        }
        if (jo.has("expiredDate")) {
            endroll.expiredDate = jo.getLong("expiredDate")
        }

        return endroll
    }

    /**
     * The request is not sent until the Single is subscribed, and each subscription sends it again
     * on the subscriber's thread.
     */
    fun post(json: String): Single<JSONObject> {
        return Single.fromCallable(
                object : Callable<JSONObject> {

                    // Read and parse failures give null instead of an error. The finally block
                    // closes the body on every path, including after a successful parse.
                    private fun responseToJSONObject(res: Response): JSONObject? {
                        val body = res.body
                        return if (body == null) {
                            null
                        } else try {
                            JSONObject(body.string())
                        } catch (ignored: IOException) {
                            null
                        } catch (ignored2: JSONException) {
                            null
                        } finally {
                            body.close()
                        }

                    }

                    @Throws(Exception::class)
                    override fun call(): JSONObject? {
                        // The HTTP status code is not checked, so any reply whose body parses as
                        // JSON is returned. Exceptions from execute itself reach the subscriber as
                        // an error. The call goes through the Firebase Performance wrapper, which
                        // records timing for it.
                        return responseToJSONObject(FirebasePerfOkHttpClient.execute(okHttpClient.newCall(Request.Builder().url(Resources.getInstance().jsonrpcHost).post(json.toRequestBody(jsonMediaType)).build())))
                    }
                })
    }


    /**
     * Keys read with get* are required and throw JSONException when missing. Optional keys fall
     * back to defaults: forceImageUpdatedDate to 0 and purchasedByCoin to -1.
     */
    fun toComics(jo: JSONObject): Comics {
        val comics = Comics()
        comics.id = jo.getLong("id")
        comics.publishDate = jo.getLong("publishDate")
        comics.updatedDate = jo.getLong("updatedDate")
        comics.createdDate = jo.getLong("createdDate")
        comics.imageUpdatedDate = jo.getLong("imageUpdatedDate")
        comics.forceImageUpdatedDate = if (jo.has("forceImageUpdatedDate")) {
            jo.getLong("forceImageUpdatedDate")
        } else {
            0
        }
        comics.setHasSample(jo.getInt("hasSample") == 1)
        comics.volume = jo.getInt("volume")
        comics.productId = jo.getString("productId")
        // The mask must be a numeric string, because toInt throws NumberFormatException otherwise.
        // For example, "300" becomes 300 and then the byte 44.
        val mask = jo.getString("mask")
        // The mask is parsed as an Int and then cut to its low 8 bits, the same conversion used
        // for episodes.
        comics.encodeKey = mask.toInt().toByte()
        if (jo.has("description")) {
            comics.description = jo.getString("description")
        }
        if (jo.has("baseUrl")) {
            comics.baseUrl = jo.getString("baseUrl")
        }
        if (jo.has("sampleBaseUrl")) {
            comics.sampleBaseUrl = jo.getString("sampleBaseUrl")
        }
        if (jo.has("numPages")) {
            comics.numPages = jo.getInt("numPages")
        }
        if (jo.has("token")) {
            comics.token = jo.getString("token")
        }
        if (jo.has("publisherName")) {
            comics.publisher = jo.getString("publisherName")
        }
        if (jo.has("position")) {
            // Only "left" maps to 0. Every other value, including an unexpected one, maps to 1.
            comics.position = if ("left" == jo.getString("position")) 0 else 1
        }
        if (jo.has("availableDate")) {
            comics.availableDate = jo.getLong("availableDate")
        }
        if (jo.has("purchasable")) {
            comics.isPurchasable = jo.getInt("purchasable") == 1
        }
        if (jo.has("purchasedByCoin")) {
            comics.purchasedByCoin = jo.getInt("purchasedByCoin")
        } else {
            comics.purchasedByCoin = -1
        }
        if (jo.has("unreadableDate")) {
            comics.unreadableDate = jo.getLong("unreadableDate")
        }
        if (jo.has("thumbnailUrl")) {
            comics.thumbnailUrl = jo.getString("thumbnailUrl")
        }
        if (jo.has("title")) {
            comics.title = jo.getString("title")
        }
        // isPurchased is set only when the key is present, so a missing purchasedDate leaves the
        // model's default.
        if (jo.has("purchasedDate")) {
            comics.purchasedDate = jo.getLong("purchasedDate")
            comics.isPurchased = comics.purchasedDate > 0
        }
        if (jo.has("pageProgressionDirection")) {
            comics.pageProgressionDirection = jo.getString("pageProgressionDirection")
        }

        // The nested manga is parsed again even when it is already cached, so the stored row
        // always reflects this reply. An id seen for the first time is inserted and a known one is
        // updated. toManga also puts the manga into the cache itself.
        val mangaJSONObject = jo.getJSONObject("manga")
        val mangaId = mangaJSONObject.getLong("id")
        val manga: Manga
        synchronized(mangaArray) {
            if (mangaArray.get(mangaId) == null) {
                manga = toManga(mangaJSONObject)
                mangaArray.put(mangaId, manga)
                db.insertManga(manga)
            } else {
                manga = toManga(mangaJSONObject)
                db.updateManga(manga)
            }
            // Keywords are inserted for every comic, whether its manga is new or already known.
            db.insertMangaKeywords(manga)
            comics.manga = manga
        }
        // With no title in the reply, one is built from the manga, so manga "Foo" with volume 3
        // gives "Foo (3)".
        if (comics.title == null) comics.title = manga.title + " (" + comics.volume + ")"

        return comics
    }

    fun toEpisode(jo: JSONObject): Episode {
        val episodeId = jo.getLong("id")
        val episode = Episode()
        // The manga is taken only from the cache. It is null unless toManga or toComics has
        // already seen this mangaId on this instance.
        episode.manga = synchronized(mangaArray) { mangaArray[jo.getLong("mangaId")] }
        episode.volume = jo.getDouble("volume").toFloat()
        episode.position = jo.getInt("position")
        episode.baseUrl = jo.getString("baseUrl")
        episode.publishDate = jo.getLong("publishDate")
        episode.updatedDate = jo.getLong("updatedDate")
        episode.availableDate = jo.getLong("availableDate")
        episode.gridImageUrl = jo.getString("gridImageUrl")
        // pageStart is also set again below from the same key with the same left=0 and otherwise 1
        // mapping, so both writes give the same value.
        episode.pageStart = if ("left" == jo.getString("pageStart")) 0 else 1
        val mask = jo.getString("mask")
        episode.encodeKey = mask.toInt().toByte()
        episode.id = episodeId
        val pageStartString = jo.getString("pageStart")
        if ("left" == pageStartString) {
            episode.pageStart = 0
        } else {
            episode.pageStart = 1
        }
        episode.numPages = jo.getInt("numPages")
        episode.expDate = jo.getLong("expiredDate")
        episode.appearDate = jo.getLong("appearDate")

        // isNull is true for a missing key as well as for JSON null, so these optional fields may
        // be absent.
        if (!jo.isNull("previewImageUrl")) {
            episode.previewImageUrl = jo.getString("previewImageUrl")
        }
        if (!jo.isNull("gridRibbon")) {
            episode.gridRibbon = jo.getInt("gridRibbon")
        }
        if (!jo.isNull("cardGridImageUrl")) {
            episode.cardGridImageUrl = jo.getString("cardGridImageUrl")
        }
        if (!jo.isNull("displayVolume")) {
            episode.displayVolume = jo.getString("displayVolume")
        }

        // Endrolls for an episode are stored under its episode id, with manga id 0.
        if (jo.has("endrolls")) {
            val endrolls = jo.getJSONArray("endrolls")
            insertEndrolls(endrolls, episodeId, 0)
        }

        // Without a usable fileNamesJsonUrl, a URL is derived from the base URL with the update
        // date as the query. For example, baseUrl B and updatedDate 1700 give
        // "B/filenames.txt?1700".
        if (jo.has("fileNamesJsonUrl") && !jo.isNull("fileNamesJsonUrl")) {
            episode.filenamesJsonUrl = jo.getString("fileNamesJsonUrl")
        } else {
            episode.filenamesJsonUrl = episode.baseUrl + "/filenames.txt?" + episode.updatedDate
        }

        return episode
    }

    /**
     * Every field is required here, so a missing key throws JSONException.
     */
    fun toIndiesAuthor(jo: JSONObject): IndiesAuthor {
        val author = IndiesAuthor()
        author.createdTime = jo.getLong("created_time")
        author.id = jo.getLong("id")
        author.name = jo.getString("name")
        author.thumbnailUrl = jo.getString("thumbnail_url")
        author.updatedTime = jo.getLong("updated_time")
        return author
    }

    /**
     * Keys use snake_case and "baseURL", unlike the other episode parsers. mangaId comes from the
     * caller, not the JSON.
     */
    fun toIndiesEpisode(jo: JSONObject, mangaId: Long): IndiesEpisode {
        val episode = IndiesEpisode()
        episode.mangaId = mangaId
        episode.baseUrl = jo.getString("baseURL")
        episode.contentPreview = jo.getString("contentPreview")
        episode.createdTime = jo.getLong("created_time")
        episode.id = jo.getLong("id")
        episode.numPages = jo.getInt("numPages")
        episode.position = jo.getString("position")
        episode.ribbon = jo.getInt("ribbon")
        episode.totalHeight = jo.getInt("total_height")
        episode.updatedTime = jo.getLong("updated_time")
        episode.volume = jo.getInt("vol")

        if (jo.has("pre_reading")) {
            // Only the value 1 means pre-reading. Any other int gives false.
            episode.preReading = jo.getInt("pre_reading") == 1
        }
        if (jo.has("comment_count")) {
            episode.commentCount = jo.getInt("comment_count")
        }
        if (jo.has("published_time")) {
            episode.publishedTime = jo.getLong("published_time")
        }
        return episode
    }

    /**
     * Order is preserved. An element that is not a JSON object throws ClassCastException, and an
     * empty array gives an empty result.
     */
    fun toIndiesEpisodes(array: JSONArray, mangaId: Long): Array<IndiesEpisode> {
        val indiesEpisodes = Array(array.length()) {
            toIndiesEpisode(array.get(it) as JSONObject, mangaId)
        }
        return indiesEpisodes
    }

    /**
     * Every field is required here. The manga is neither cached nor stored in the database, unlike
     * toManga.
     */
    fun toIndiesManga(jo: JSONObject): IndiesManga {
        val manga = IndiesManga()
        manga.authorId = jo.getLong("author_id")
        manga.favorites = jo.getInt("favorites")
        manga.id = jo.getLong("id")
        manga.mangaPicId = jo.getLong("manga_pic_id")
        manga.orientation = jo.getString("orientation")
        manga.thumbnailUrl = jo.getString("thumbnail_url")
        manga.title = jo.getString("title")
        manga.updatedTime = jo.getLong("updated_time")
        manga.views = jo.getInt("views")
        manga.viewUu = jo.getInt("views_uu")
        manga.volumes = jo.getInt("volumes")
        return manga
    }

    fun toManga(jo: JSONObject): Manga {
        val manga = Manga()
        manga.id = jo.getLong("id")
        manga.title = jo.getString("title")
        if (jo.has("updatedDate")) {
            manga.lastModified = jo.getLong("updatedDate")
        }
        if (jo.has("searchKeyword")) {
            val searchKeyword = jo.getString("searchKeyword")
            manga.searchKeywords = searchKeyword
            // Leading and trailing whitespace and control characters are trimmed first, then the
            // text is split on newlines, so " a\nb \n" gives ["a", "b "]. A blank keyword string
            // gives one empty keyword.
            val k = searchKeyword.trim { it <= ' ' }.split("\n".toRegex()).toTypedArray()
            manga.keywords = k
        }
        if (jo.has("gridLabels")) {
            val labels = jo.getJSONArray("gridLabels")
            // An empty label array leaves gridLabelsJson unset, so it is not stored as "[]".
            if (labels.length() != 0) {
                //get the string representation
                manga.gridLabelsJson = labels.toString()
            }
        }
        // authors is required, and each author needs id, name and role.
        val jsonAuthors = jo.getJSONArray("authors")
        val length = jsonAuthors.length()
        val authors = Array(length) { Author() }
        for (i in 0 until length) {
            val jsonAuthor = jsonAuthors.getJSONObject(i)
            authors[i].id = jsonAuthor.getLong("id")
            authors[i].name = jsonAuthor.getString("name")
            authors[i].role = jsonAuthor.getString("role")
        }
        manga.authors = authors
        if (jo.has("gridRibbon") && !jo.isNull("gridRibbon")) {
            manga.gridRibbon = jo.getInt("gridRibbon")
        }
        if (jo.has("description") && !jo.isNull("description")) {
            manga.description = jo.getString("description")
        }
        if (jo.has("coverUrl") && !jo.isNull("coverUrl")) {
            manga.coverUrl = jo.getString("coverUrl")
        }
        if (jo.has("gridImageUrl") && !jo.isNull("gridImageUrl")) {
            manga.gridImageUrl = jo.getString("gridImageUrl")
        }
        if (jo.has("endReadingAd")) {
            manga.isEndReadingAd = jo.getBoolean("endReadingAd")
        }
        // This check uses isNull only, so a missing key is skipped the same way as JSON null.
        if (!jo.isNull("seriesExpiredDate")) {
            manga.seriesExpDate = jo.getLong("seriesExpiredDate")
        }
        // Manga endrolls are stored with content id 0, the opposite pairing from episodes.
        if (jo.has("endrolls")) {
            val ja = jo.getJSONArray("endrolls")
            insertEndrolls(ja, 0, manga.id)
        }
        // The cache is updated on every parse, so later toEpisode calls see the newest copy of the
        // manga.
        synchronized(mangaArray) { mangaArray.put(manga.id, manga) }

        return manga
    }

    /**
     * Starts from the stored episode when one exists, so fields absent from this reply keep their
     * stored values. Each of the free, movie and coin rental states is synced: a present status
     * reuses its stored row, is overwritten and saved, and a null or missing one is deleted
     * together with its rental token. The episode itself is not saved here.
     */
    fun toSalesEpisode(jsonSalesEpisode: JSONObject): Episode {
        val salesEpisodeId = jsonSalesEpisode.getLong("id")

        var salesEpisode = db.getEpisodeById(salesEpisodeId) ?: Episode().apply {
            id = salesEpisodeId
        }

        if (!jsonSalesEpisode.isNull("freeRentalStatus")) {
            val rentalStatus = jsonSalesEpisode.getJSONObject("freeRentalStatus")
            val freeRentalStatus = db.getFreeRentalStatus(salesEpisode.id) ?: FreeRentalStatus()

            freeRentalStatus.episodeId = salesEpisode.id
            if (!rentalStatus.isNull("freeRentalExpiredDate")) {
                freeRentalStatus.rentalExpiredDate = rentalStatus.getLong("freeRentalExpiredDate")
            }
            if (!rentalStatus.isNull("freeRentalStartedDate")) {
                freeRentalStatus.rentalStartedDate = rentalStatus.getLong("freeRentalStartedDate")
            }
            if (!rentalStatus.isNull("freeRentalEndedDate")) {
                freeRentalStatus.rentalEndedDate = rentalStatus.getLong("freeRentalEndedDate")
            }
            freeRentalStatus.isRented = rentalStatus.getBoolean("hasRented")

            // The id returned by the insert is kept on the episode to link it to this status row.
            salesEpisode.freeRentalStatusId = db.insertFreeRentalStatus(freeRentalStatus)

            val token = freeRentalStatus.toRentalToken()
            // A token is written only when the status yields one. Otherwise any existing token row
            // for this episode and kind is left as it is.
            if (token.token != null) {
                db.upsertRentalToken(token)
            }
        } else {
            // dbより空のものを削除 (情報を更新する)
            db.deleteFreeRentalStatus(salesEpisode.id)
            db.deleteRentalToken(salesEpisode.id, "free")
        }

        if (!jsonSalesEpisode.isNull("movieRentalStatus")) {
            val rentalStatus = jsonSalesEpisode.getJSONObject("movieRentalStatus")
            val movieRentalStatus = db.getMovieRentalStatus(salesEpisode.id) ?: MovieRentalStatus()

            movieRentalStatus.episodeId = salesEpisode.id
            if (!rentalStatus.isNull("movieRentalExpiredDate")) {
                movieRentalStatus.rentalExpiredDate = rentalStatus.getLong("movieRentalExpiredDate")
            }
            if (!rentalStatus.isNull("movieRentalStartedDate")) {
                movieRentalStatus.rentalStartedDate = rentalStatus.getLong("movieRentalStartedDate")
            }
            if (!rentalStatus.isNull("movieRentalEndedDate")) {
                movieRentalStatus.rentalEndedDate = rentalStatus.getLong("movieRentalEndedDate")
            }
            movieRentalStatus.isRented = rentalStatus.getBoolean("hasRented")

            salesEpisode.movieRentalStatusId = db.insertMovieRentalStatus(movieRentalStatus)

            val token = movieRentalStatus.toRentalToken()
            if (token.token != null) {
                db.upsertRentalToken(token)
            }
        } else {
            // dbより空のものを削除 (情報を更新する)
            db.deleteMovieRentalStatus(salesEpisode.id)
            db.deleteRentalToken(salesEpisode.id, "movie")
        }

        if (!jsonSalesEpisode.isNull("coinRentalStatus")) {
            val rentalStatus = jsonSalesEpisode.getJSONObject("coinRentalStatus")

            // A coin status with a null coinPrice is neither saved nor deleted, so the stored coin
            // status and token stay unchanged.
            if (!rentalStatus.isNull("coinPrice")) {
                val coinRentalStatus = db.getCoinRentalStatus(salesEpisode.id) ?: CoinRentalStatus()

                coinRentalStatus.episodeId = salesEpisode.id
                coinRentalStatus.coinPrice = rentalStatus.getInt("coinPrice")
                if (!rentalStatus.isNull("coinRentalExpiredDate")) {
                    coinRentalStatus.rentalExpiredDate = rentalStatus.getLong("coinRentalExpiredDate")
                }
                if (!rentalStatus.isNull("coinRentalStartedDate")) {
                    coinRentalStatus.rentalStartedDate = rentalStatus.getLong("coinRentalStartedDate")
                }
                if (!rentalStatus.isNull("coinRentalEndedDate")) {
                    coinRentalStatus.rentalEndedDate = rentalStatus.getLong("coinRentalEndedDate")
                }
                if (!rentalStatus.isNull("purchasedDate")) {
                    coinRentalStatus.purchasedDate = rentalStatus.getLong("purchasedDate")
                }
                coinRentalStatus.isRented = rentalStatus.getBoolean("hasRented")

                salesEpisode.coinRentalStatusId = db.insertCoinRentalStatus(coinRentalStatus)

                val token = coinRentalStatus.toRentalToken()
                if (token.token != null) {
                    db.upsertRentalToken(token)
                }
            }
        } else {
            // dbより空のものを削除 (情報を更新する)
            db.deleteCoinRentalStatus(salesEpisode.id)
            db.deleteRentalToken(salesEpisode.id, "coin")
        }

        if (jsonSalesEpisode.has("episode")) {
            val rentalEpisode = jsonSalesEpisode.getJSONObject("episode")
            // Unlike toEpisode, the manga is loaded from the database, not from the in-memory
            // cache.
            salesEpisode.manga = db.getMangaById(rentalEpisode.getLong("mangaId"))
            salesEpisode.volume = rentalEpisode.getDouble("volume").toFloat()

            if (rentalEpisode.has("previewImageURL") && !rentalEpisode.isNull("previewImageURL")) {
                salesEpisode.previewImageUrl = rentalEpisode.getString("previewImageURL")
            }
            if (rentalEpisode.has("displayVolume") && !rentalEpisode.isNull("displayVolume")) {
                salesEpisode.displayVolume = rentalEpisode.getString("displayVolume")
            }
            // A missing endrolls key counts as null here, so no endrolls are inserted.
            if (!rentalEpisode.isNull("endrolls")) {
                val endrolls = rentalEpisode.getJSONArray("endrolls")
                insertEndrolls(endrolls, salesEpisode.id, 0)
            }
            if (rentalEpisode.has("isRead") && !rentalEpisode.isNull("isRead")) {
                salesEpisode.isRead = rentalEpisode.getBoolean("isRead")
            }
        }

        // These top-level keys are required, and a missing one throws JSONException after the
        // rental rows above have already been written.
        salesEpisode.availableDate = jsonSalesEpisode.getLong("availableDate")
        salesEpisode.numPages = jsonSalesEpisode.getInt("numPages")
        if (jsonSalesEpisode.getString("pageStart") == "left") {
            salesEpisode.pageStart = 0
        } else {
            salesEpisode.pageStart = 1
        }
        salesEpisode.publishDate = jsonSalesEpisode.getLong("publishDate")
        salesEpisode.updatedDate = jsonSalesEpisode.getLong("updatedDate")
        salesEpisode.appearDate = jsonSalesEpisode.getLong("appearDate")
        salesEpisode.baseUrl = jsonSalesEpisode.getString("baseUrl")
        salesEpisode.id = jsonSalesEpisode.getLong("id")
        // The mask is read with getInt here, not parsed from a string as in toEpisode. Both
        // results are cut to one byte the same way.
        salesEpisode.encodeKey = jsonSalesEpisode.getInt("mask").toByte()
        salesEpisode.expDate = jsonSalesEpisode.getLong("expiredDate")
        // fileNamesJsonUrl is required here, and there is no fallback URL as in toEpisode.
        salesEpisode.filenamesJsonUrl = jsonSalesEpisode.getString("fileNamesJsonUrl")
        if (jsonSalesEpisode.has("imageUpdatedDate")) {
            salesEpisode.imageUpdatedDate = jsonSalesEpisode.getLong("imageUpdatedDate")
        }

        return salesEpisode
    }

    companion object {
        /**
         * The media type is parsed once and shared by every post call.
         */
        private val jsonMediaType = "application/json; charset=utf-8".toMediaType()
    }
}
