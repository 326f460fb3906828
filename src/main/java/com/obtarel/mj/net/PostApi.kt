/*
 * Sends JSON-RPC 2.0 requests over HTTP POST and returns each reply as a PostResponse. Each public
 * method fills a parameter map and passes it to constructJsonRequest, which adds device, user and
 * remote-config variant members plus any stored mjt. The resulting text goes to doPost, which
 * sends it through OkHttp and parses the reply. Device data is built once and cached in the
 * companion object as soon as an advertising ID is stored, so every instance shares it. doPost
 * also changes shared preferences and the database when the server reports a status of 1.
 */
package com.obtarel.mj.net

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.widget.Toast
import com.obtarel.mj.App
import com.obtarel.mj.R
import com.obtarel.mj.common.config.RemoteConfig
import com.obtarel.mj.common.config.RemoteConfigEntry
import com.obtarel.mj.common.androidId
import com.obtarel.mj.db.MjDb
import com.obtarel.mj.model.PurchaseData
import com.obtarel.mj.util.MjUtil
import com.obtarel.mj.util.NetworkUtil
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.TimeZone
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Use MjApi for new invocations.
 */
@Deprecated("Use MjApi instead")
class PostApi(private val okHttpClient: OkHttpClient, private val prefs: SharedPreferences, private val networkUtil: NetworkUtil, private val db: MjDb, private val appContext: Context, private val mjUtil: MjUtil, private val remoteConfig: RemoteConfig) {
    /**
     * Holds the Date header of the most recent HTTP reply that doPost received. It is null until a
     * reply has arrived and is overwritten on every later reply, including error replies.
     */
    private var lastServerResponseTime: String? = null

    /**
     * Building the device params here creates and stores the "uuid" preference right away. It also
     * fills the shared cache when an advertising ID is already saved.
     */
    init {
        constructDeviceParams()
    }

    @Synchronized
    private fun constructJsonRequest(method: String, params: MutableMap<String, Any?>?, id: String? = "\"$method\"") = StringBuffer().apply {
        append("{")
        append("\"jsonrpc\": \"2.0\",")
        append("\"method\":\"").append(method).append("\",")
        append("\"params\":")
        append("{")
        // A null or empty map adds no caller members. Each written member ends with a comma, so
        // the device member can follow it directly. For example, {episodeId=5} becomes
        // "params":{"episodeId":5,"device":{...},"user":{...},"variant_group":{...}}.
        if (params != null && params.isNotEmpty()) {
            for ((key, value) in params.entries) {
                append("\"").append(key).append("\"").append(":")
                //Mini HACK Be careful with this
                if (value is LongArray) {
                    if (value.size == 0) {
                        append("[]")
                    } else {
                        append("[")
                        for (`val` in value) {
                            append(`val`).append(",")
                        }
                        // The check searches the whole buffer, not just the array. The deletion
                        // removes the comma that follows the last element.
                        if (this.indexOf(",") != -1) {
                            this.deleteCharAt(this.length - 1)
                        }
                        append("]")
                    }
                } else if (value is Map<*, *>) {
                    append("{")
                    // Map entries are written as a nested object. String values are quoted and all
                    // other values are written with their toString form.
                    val mapForm = value as Map<Any, Any>?
                    for ((key1, last) in mapForm!!.entries) {
                        append("\"").append(key1).append("\":")
                        if (last is String) {
                            append("\"").append(last).append("\"")
                        } else {
                            append(last)
                        }
                        append(",")
                    }
                    // Removes the comma after the last map entry before the closing brace.
                    if (this.indexOf(",") != -1) {
                        this.deleteCharAt(this.length - 1)
                    }
                    append("}")
                } else if (value is String) {
                    // A string that starts with "[" is written without quotes, as raw JSON.
                    // reportClientLog uses this to pass its array of log entries.
                    if (!value.startsWith("[")) {
                        append("\"").append(value).append("\"")
                    } else {
                        append(value)
                    }
                } else if (value is Boolean) {
                    append(value)
                } else if (value is Number) {
                    append(value)
                } else {
                    // Any other value is quoted using its string form. A null value therefore
                    // becomes the string "null", for example "movieRentalToken":"null".
                    append("\"").append(value).append("\"")
                }
                append(",")
            }
        }
        append(constructDeviceParams()).append(",")
        append(constructUserParams()).append(",")
        append(constructVariantParams())
        // The stored mjt is read from preferences on every call. It is added as a member only when
        // a token is present.
        if (mjt != null) {
            append(",").append("\"mjt\":").append("\"").append(mjt).append("\"")
        }
        append("}").append(",")
        // A null id writes nothing after "id":.
        append("\"id\":").append(id ?: "").append("}")
        // Empties the caller's map after the JSON is built, so the same map cannot be reused to
        // send a second request.
        params?.clear()
    }.toString()

    /**
     * Wraps the user and device members in braces, giving {"user":{"locale":"ja"},"device":{...}}.
     * The result is URL-encoded as US-ASCII. It returns null only if that charset is rejected.
     */
    fun getCookieCommonParamsForWebView(): String? {
        val cookieCommonParams = StringBuilder()
        cookieCommonParams.append("{").append(constructUserParams()).append(",").append(constructDeviceParams()).append("}")
        return try {
            URLEncoder.encode(cookieCommonParams.toString(), "US-ASCII")
        } catch (e: UnsupportedEncodingException) {
            null
        }
    }

    /**
     * Posts to the default JSON-RPC host taken from Resources.getInstance().getJsonrpcHost().
     */
    @Synchronized
    private fun doPost(json: String): PostResponse {
        return doPost(json, Resources.getInstance().getJsonrpcHost())
    }

    /**
     * Read from preferences on every access, so the token removal in doPost applies to the next
     * request that is built.
     */
    private val mjt: String?
        get() = prefs.getString("mjt", null)

    /**
     * When there is no network connection, it returns a PostResponse carrying the no-network
     * message without sending anything. Otherwise it blocks the calling thread until the reply
     * arrives. Because the method is synchronized, one instance sends only one request at a time.
     */
    @Synchronized
    private fun doPost(json: String, host: String): PostResponse {
        if (!networkUtil.isConnected) {
            val response = PostResponse()
            response.error = appContext.getString(R.string.no_network_connection)
            return response
        }
        // Every request uses a fixed User-Agent. The body is the JSON text with the JSON-RPC media
        // type from the companion object.
        val request = Request.Builder().url(host)
                .addHeader("User-Agent", "MangaBox")
                .post(json.toRequestBody(MEDIA_TYPE_MARKDOWN))
                .build()
        val response = PostResponse()
        var body: ResponseBody? = null
        return try {
            val call = okHttpClient.newCall(request)
            // The call runs synchronously through the Firebase Performance wrapper, so performance
            // monitoring records it.
            val reply = FirebasePerfOkHttpClient.execute(call)
            body = reply.body
            response.httpStatusCode = reply.code
            lastServerResponseTime = reply.header("Date")
            // For a non-2xx reply, the status code goes into the error text and the body is not
            // parsed.
            return if (!reply.isSuccessful) {
                response.error = appContext.getString(R.string.err_http, reply.code)
                response
            } else {
                // setJson parses the body and returns a status code. A value of 1 logs the user
                // out locally, and a value of 2 is reported as maintenance. Any other value leaves
                // the response as it was parsed.
                val status = response.setJson(body!!.string())
                if (status == 1) {
                    // account removed: revoke mjt
                    prefs.edit().remove("mjt").apply()
                    // clear auser_id as well
                    prefs.edit().remove("auser_id").apply()
                    db.deleteCoinPurchasedComics()
                } else if (status == 2) {
                    // under maintenance
                    response.error = appContext.getString(R.string.under_maintenace)
                }
                response
            }
        } catch (e: Exception) {
            response.error = e.message.toString()
            response
        } finally {
            // Closes the body on every path, including errors, so the connection is released.
            body?.close()
        }
    }

    private fun showErrorToast(errorResponse: String, json: String) {}
    /**
     * Joins the error and the request JSON into a two-line message and shows it as a long Toast.
     * Toast.makeText throws on a thread without a Looper, and the catch discards that failure
     * along with any other.
     */
    inner class ShowErrorToastRunnable(private val errorResponse: String, private val json: String) : Runnable {
        override fun run() {
            // trimIndent removes the shared indentation, giving "errorResponse\njson".
            val message = """
                $errorResponse
                $json
                """.trimIndent()
            try {
                Toast.makeText(appContext, message, Toast.LENGTH_LONG).show()
            } catch (exception: Exception) {
                // not much to do
            }
        }

    }

    /**
     * Accepts text that parses as either a JSON object or a JSON array. If it is neither, it
     * throws IllegalStateException carrying the message from the object parse.
     */
    private fun validateJson(json: String) {
        Timber.d("validating... %s", json)
        try {
            JSONObject(json)
            return
        } catch (je: JSONException) {
            try {
                JSONArray(json)
                return
            } catch (ae: JSONException) {
                throw IllegalStateException("Malformed JSON Detected: ${je.message}")
            }
        }
    }

    // Device part of the params; cached only once an advertising ID is known
    @Synchronized
    private fun constructDeviceParams(): String? {
        if (sDeviceParams != null) {
            return sDeviceParams
        }

        val app = App
        val context = app.appContext
        // The bundle_id depends on whether the running package name matches the release package.
        val bundle_id = if (context.packageName == "com.obtarel.mj") "mangabox.me" else "mangabox.me.DEBUG"
        // A random UUID is created only the first time and stored in preferences. Later calls and
        // later app launches send the same value.
        var UUID = prefs.getString("uuid", null)
        if (UUID == null) {
            UUID = java.util.UUID.randomUUID().toString()
            prefs.edit().putString("uuid", UUID).apply()
        }
        val advertisingId = prefs.getString("advertising_id", null)
        var deviceParamBuilt = false
        try {
            val deviceParam = JSONObject()
            deviceParam.put("uid", mjUtil.uid)
            deviceParam.put("UUID", UUID)
            // A missing advertising ID is sent as an empty string.
            deviceParam.put("adid", advertisingId ?: "")
            deviceParam.put("aid", app.appContext.androidId)
            deviceParam.put("os", "android")
            deviceParam.put("os_ver", Build.VERSION.RELEASE)
            val modelName = Build.MANUFACTURER + " " + Build.MODEL
            deviceParam.put("model_name", modelName)
            deviceParam.put("bundle_id", bundle_id)
            deviceParam.put("app_ver", mjUtil.appVer)
            deviceParam.put("app_build", mjUtil.appBuild)
            deviceParam.put("lang", "ja")
            deviceParam.put("timezone", TimeZone.getDefault().id)
            deviceParam.put("require_image_size", "l")
            val params = JSONObject()
            params.put("device", deviceParam)
            // Without an advertising ID, the text is returned but not cached. It is rebuilt on
            // every request until an ID is stored, and then the first build that includes it is
            // cached.
            if (advertisingId == null) {
                val deviceJson = params.toString()
                return deviceJson.substring(1, deviceJson.length - 1)
            }
            sDeviceParams = params.toString()
            // Strips the outer braces, so {"device":{...}} becomes "device":{...}. The caller can
            // then splice it into the params object.
            sDeviceParams = sDeviceParams!!.substring(1, sDeviceParams!!.length - 1)
            deviceParamBuilt = true
        } catch (ignore: JSONException) {
            // fall back to building the JSON by hand
        }
        // This path runs only when JSONObject throws. It removes backslashes and quote characters
        // from the model name because the text is written by hand. app_build is written without
        // quotes.
        if (!deviceParamBuilt) {
            val deviceParamsBuilder = StringBuilder()
            val modelName = (Build.MANUFACTURER + " " + Build.MODEL).replace("\\", "").replace("\"", "").replace("'", "")
            deviceParamsBuilder.append("\"device\":{\"uid\":\"")
                    .append(mjUtil.uid).append("\",")  // uid
                    .append("\"UUID\":\"").append(UUID).append("\",")
                    .append("\"adid\":\"").append(advertisingId ?: "").append("\",")
                    .append("\"aid\":\"").append(app.appContext.androidId).append("\",")
                    .append("\"os\":\"android\",")
                    .append("\"os_ver\":\"").append(Build.VERSION.RELEASE).append("\",")
                    .append("\"model_name\":\"").append(modelName).append("\",")
                    .append("\"bundle_id\":\"").append(bundle_id).append("\",")
                    .append("\"app_ver\":\"").append(mjUtil.appVer).append("\",")
                    .append("\"app_build\":").append(mjUtil.appBuild).append(",")
                    .append("\"lang\":\"").append("ja").append("\",")
                    .append("\"timezone\":\"").append(TimeZone.getDefault().id).append("\",")
                    .append("\"require_image_size\":\"").append("l").append("\"")
                    .append("}")
            if (advertisingId == null) {
                return deviceParamsBuilder.toString()
            } else {
                sDeviceParams = deviceParamsBuilder.toString()
            }
        }
        // Logged only when a new value has just been cached. The cached early return and the path
        // with no advertising ID both exit before this line.
        Timber.e(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>sDeviceParams=%s", sDeviceParams)
        return sDeviceParams
    }

    @Synchronized
    private fun constructUserParams(): String {
        // A constant user member. It is shared by request params and the WebView cookie params.
        return "\"user\":{\"locale\":\"ja\"}"
    }

    /**
     * Every RemoteConfigEntry is sent with its current value, and its type is chosen from the type
     * of its default. For example, a Boolean entry with key k and current value true gives
     * "variant_group":{"k":true}. An entry of any other type throws IllegalStateException. That
     * exception propagates out of constructJsonRequest and the public method, because it happens
     * before doPost's try block.
     */
    private fun constructVariantParams(): String? {
        val variants = RemoteConfigEntry.allEntries
        val kxjJsonVariants: MutableMap<String, JsonElement> = LinkedHashMap()
        for (entry in variants) {
            val value: JsonElement
            // convert known types into JsonPrimitive
            when (entry.defaultValue) {
                is String -> {
                    value = Json.encodeToJsonElement(remoteConfig.getConfigValue(entry as RemoteConfigEntry<String>))
                }
                is Boolean -> {
                    value = Json.encodeToJsonElement(remoteConfig.getConfigValue(entry as RemoteConfigEntry<Boolean>))
                }
                is Double -> {
                    value = Json.encodeToJsonElement(remoteConfig.getConfigValue(entry as RemoteConfigEntry<Double>))
                }
                is Long -> {
                    value = Json.encodeToJsonElement(remoteConfig.getConfigValue(entry as RemoteConfigEntry<Long>))
                }
                else -> {
                    // not supported
                    throw IllegalStateException("Type not supported")
                }
            }
            kxjJsonVariants[entry.key] = value
        }

        // This returns a bare `"variant_group":{...}` member. Keys keep the order of
        // RemoteConfigEntry.allEntries because the map is a LinkedHashMap.
        return """"variant_group":${Json.encodeToString(kxjJsonVariants)}"""
    }

    fun getStaticJsonUrl(): PostResponse {
        // Sends no caller params, so the params object holds only the device, user, variant and
        // mjt members.
        return doPost(constructJsonRequest("get_static_magazine_url", null))
    }

    fun getInformation(lastUpdated: Long): PostResponse {
        val params = HashMap<String, Any?>(2)
        // The last-updated time is sent under the key "time".
        params["time"] = lastUpdated
        params[PARAM_LOCALE] = "ja"
        params[OS] = "android"
        return doPost(constructJsonRequest("get_information", params))
    }

    fun getAppStatus(): PostResponse {
        val params = HashMap<String, Any?>()
        // first_launch is always sent as the number 0.
        params["first_launch"] = 0
        return doPost(constructJsonRequest("get_app_status", params))
    }

    /**
     * Register GCM registration ID.
     */
    fun registerGcmRegId(regId: String, newRegId: String): PostResponse {
        val params = HashMap<String, Any?>(4)
        params[TYPE] = "gcm"
        params[DEVICE_TOKEN] = regId
        // newDeviceToken is included only when the token has changed.
        if (regId != newRegId) {
            params[NEW_DEVICE_TOKEN] = newRegId
        }
        params[PARAM_LOCALE] = "ja"
        return doPost(constructJsonRequest("register_token", params))
    }

    /**
     * Report log.
     */
    fun reportClientLog(logEntries: List<String>): PostResponse {
        // Joins the entries into a JSON array, so ["{a}","{b}"] becomes [{a},{b}]. An empty list
        // gives "[]", because "[" contains no comma to delete. Since the result starts with "[",
        // constructJsonRequest embeds it as raw JSON. It is posted to the log host instead of the
        // default host.
        val logParam = StringBuilder()
        logParam.append("[")
        for (logEntry in logEntries) {
            logParam.append(logEntry).append(",")
        }
        if (logParam.indexOf(",") != -1) {
            logParam.deleteCharAt(logParam.length - 1)
        }
        logParam.append("]")
        val params = HashMap<String, Any?>()
        params[LOGS] = logParam.toString()
        val json = constructJsonRequest("report_client_log", params)
        return doPost(json, Resources.getInstance().getLogHost())
    }

    fun updateNotificationPreferences(generalNotif: Boolean, regId: String?): PostResponse {
        val params = HashMap<String, Any?>(4)
        params[TYPE] = "gcm"
        params[DEVICE_TOKEN] = regId
        // The flag is sent as the number 1 or 0, not as a JSON boolean.
        params[GENERAL_NOTIF] = if (generalNotif) 1 else 0
        return doPost(constructJsonRequest("update_notification_preferences", params))
    }

    /**
     * @param enabled the new value for is_accepted
     * @return PostResponse
     * @see PostApi.updateNotificationPreferences to allow updating "generalNotif" and the new value for "deviceToken"
     */
    fun updateNewComicsNotification(enabled: Boolean): PostResponse {
        val params = HashMap<String, Any?>(2)
        params[TYPE] = "new_comics_for_reader"
        // Sent as a bare JSON boolean.
        params["is_accepted"] = enabled
        return doPost(constructJsonRequest("update_notification_acceptability", params))
    }

    fun getUserFreeRentalStatus(episodeId: Long): PostResponse {
        val params: MutableMap<String, Any?> = HashMap()
        params["episodeId"] = episodeId
        return doPost(constructJsonRequest("get_user_free_rental_status", params))
    }

    fun getUserMovieRentalStatus(episodeId: Long): PostResponse {
        val params: MutableMap<String, Any?> = HashMap()
        params["episodeId"] = episodeId
        return doPost(constructJsonRequest("get_user_movie_rental_status", params))
    }

    fun getSalesEpisodesByMangaId(mangaId: Long): PostResponse {
        val params = HashMap<String, Any?>(2)
        params["mangaId"] = mangaId
        // The stored token is added to the caller params only when one exists.
        mjt?.let { params[PARAM_MJT] = it }
        return doPost(constructJsonRequest("get_sales_episodes_by_manga_id", params))
    }

    /**
     * Get a token.
     */
    fun getSalesEpisodeToken(episodeId: Long, mjt: String?): PostResponse {
        // Uses the mjt passed by the caller, not the stored one, for the params entry.
        val params = HashMap<String, Any?>(2)
        params["episodeId"] = episodeId
        if (mjt != null) {
            params[PARAM_MJT] = mjt
        }
        return doPost(constructJsonRequest("get_sales_episode_token", params))
    }

    /**
     * Buy an episode using coin(s).
     */
    fun rentSalesEpisodeByCoin(episodeId: Long, mjt: String?, coinPrice: Int): PostResponse {
        // Fails before any request is built or sent when no token is given.
        if (mjt == null) {
            throw IllegalArgumentException("Invalid mjt")
        }
        val params = HashMap<String, Any?>(3)
        params["episodeId"] = episodeId
        params[PARAM_MJT] = mjt
        params["showedCoinPrice"] = coinPrice
        return doPost(constructJsonRequest("rent_sales_episode_by_coin", params))
    }

    /**
     * Watch a movie.
     */
    fun rentSalesEpisodeByMovie(episodeId: Long, movieRentalToken: String?): PostResponse {
        val params = HashMap<String, Any?>(2)
        params["episodeId"] = episodeId
        // A null token goes through the fallback branch and is sent as the string "null".
        params["movieRentalToken"] = movieRentalToken
        return doPost(constructJsonRequest("rent_sales_episode_by_movie", params))
    }

    /**
     * Get a free rental token.
     */
    fun rentSalesEpisodeFree(episodeId: Long, freeRentalToken: String?): PostResponse {
        val params = HashMap<String, Any?>(2)
        params["episodeId"] = episodeId
        params["freeRentalToken"] = freeRentalToken
        return doPost(constructJsonRequest("rent_sales_episode_by_free", params))
    }

    /**
     * Get the chapter list of a comic.
     */
    fun getComicsChapters(comicId: Long): PostResponse {
        val params = HashMap<String, Any?>()
        mjt?.let {
            params[PARAM_MJT] = it
        }
        params["comicId"] = comicId
        return doPost(constructJsonRequest("get_comic_chapters", params))
    }

    /**
     * Get comic information.
     */
    fun getComicsByIds(ids: LongArray?): PostResponse {
        val params = HashMap<String, Any?>(2)
        // A LongArray is written as a JSON array. A null array is sent as the string "null".
        params[IDS] = ids
        params[PARAM_LOCALE] = "ja"
        return doPost(constructJsonRequest("get_comics_by_ids", params))
    }

    fun getAllComicsByMangaId(mangaId: Long): PostResponse {
        val params = HashMap<String, Any?>(3)
        params["mangaId"] = mangaId
        params["readable"] = 1
        params[PARAM_LOCALE] = "ja"
        return doPost(constructJsonRequest("get_all_comics_by_manga_id", params))
    }

    fun comicsGetShareUrl(comicId: Long): PostResponse {
        val params = HashMap<String, Any?>(1)
        params["comic_id"] = comicId
        return doPost(constructJsonRequest("comics.get_share_url", params))
    }

    fun addViewingHistory(episodeId: Long): PostResponse {
        val params = HashMap<String, Any?>(2)
        params["episodeId"] = episodeId
        mjt?.let {
            params[PARAM_MJT] = it
        }
        return doPost(constructJsonRequest("add_viewing_history", params))
    }

    fun getUnreadFreeRentalMangaHistoryCount(): PostResponse {
        val mjt = mjt
        val params = HashMap<String, Any?>()
        mjt?.let {
            params[PARAM_MJT] = it
        }
        return doPost(constructJsonRequest("get_unread_free_rental_manga_history_count", params))
    }

    /**
     * When no mjt is stored, it returns PostResponse.EMPTY_RESPONSE without any network call.
     */
    fun getBookshelf(): PostResponse {
        val params = HashMap<String, Any?>()
        val token = mjt
        return if (token != null) {
            params[PARAM_MJT] = token
            doPost(constructJsonRequest("get_bookshelf", params))
        } else {
            // early return when not logged in
            PostResponse.EMPTY_RESPONSE
        }
    }

    fun getMangaHistory(): PostResponse {
        val params = HashMap<String, Any?>(1)
        mjt?.let {
            params[PARAM_MJT] = it
        }
        return doPost(constructJsonRequest("get_manga_history", params))
    }

    fun getUnreadFreeRentalMangaHistory(): PostResponse {
        val params = HashMap<String, Any?>(1)
        mjt?.let {
            params[PARAM_MJT] = it
        }
        return doPost(constructJsonRequest("get_unread_free_rental_manga_history", params))
    }

    fun removeMangaHistory(mangaId: Long): PostResponse {
        val params = HashMap<String, Any?>(2)
        params["mangaId"] = mangaId
        mjt?.let {
            params[PARAM_MJT] = it
        }
        return doPost(constructJsonRequest("remove_manga_history", params))
    }

    fun verifyPurchase(productId: String?, price: String?, currency: String, data: PurchaseData): PostResponse {
        val params = HashMap<String, Any?>(8)
        params[PRODUCT_ID] = productId
        // An absent token is sent as an empty string.
        val mjt = prefs.getString("mjt", "")!!
        params[PARAM_MJT] = mjt
        params[SIGNED_DATA] = data.getSignedData()
        params[SIGNATURE] = data.getSignature()
        params[COMICS_PRICE] = price
        // The currency is wrapped as "currency=USD" when the currency is "USD".
        params[COMICS_PRICE_LOCALE] = "currency=$currency"
        val json: String?
        json = constructJsonRequest("verify_purchase", params)
        return doPost(json)
    }

    /**
     * A contentId of -1 leaves content_id out of the request. A null destination is sent as
     * "copy". A null shareType is sent as the string "null".
     */
    fun getShareContent(contentId: Long, mangaId: Long, shareDestination: String?, shareType: String?): PostResponse {
        val params = HashMap<String, Any?>(4)
        if (contentId != -1L) {
            params["content_id"] = contentId
        }
        params["manga_id"] = mangaId
        if (shareDestination != null) {
            params["share_destination"] = shareDestination
        } else {
            params["share_destination"] = "copy"
        }
        params["share_type"] = shareType
        return doPost(constructJsonRequest("get_share_content", params))
    }

    fun getMagazineFeatures(): PostResponse {
        val params: MutableMap<String, Any?> = HashMap()
        val token = mjt
        // The token is added only when one is stored.
        if (token != null) {
            params[PARAM_MJT] = token
        }
        return doPost(constructJsonRequest("get_magazine_features", params))
    }

    companion object {
        private const val COMICS_PRICE = "price"

        private const val COMICS_PRICE_LOCALE = "price_locale"

        private const val GENERAL_NOTIF = "generalNotif"
        private const val PARAM_MJT = "mjt"
        private const val PARAM_LOCALE = "locale"
        private const val PRODUCT_ID = "product_id"
        private const val SIGNATURE = "signature"
        private const val SIGNED_DATA = "signed_data"
        private const val DEVICE_TOKEN = "deviceToken"
        private const val NEW_DEVICE_TOKEN = "newDeviceToken"
        private const val IDS = "ids"
        private const val LOGS = "logs"
        private const val TYPE = "type"
        /**
         * Shared by every PostApi instance. It stays null until device params are built while an
         * advertising ID is stored.
         */
        private var sDeviceParams: String? = null
        private const val OS = "os"

        /**
         * The content type attached to every request body sent by doPost.
         */
        private val MEDIA_TYPE_MARKDOWN = "application/json-rpc; charset=utf-8".toMediaType()
    }
}
