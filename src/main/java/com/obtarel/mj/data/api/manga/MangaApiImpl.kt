/*
 * Implements the manga API as a set of JSON-RPC calls plus one plain file download, all sent
 * through one shared OkHttpClient. Each RPC method logs a breadcrumb, wraps its params in an
 * MjApiPayload whose id and method are the same string, POSTs it as JSON to mjDomains.jsonRpcHost,
 * and awaits the response. A non-2xx status becomes MjApiError.HttpError before the body is read.
 * Otherwise the body is read once as text, decoded into an MjApiResponse for that method's result
 * type, and any error object in it becomes an MjApiError. Four methods also send a fixed
 * User-Agent header and map error codes 403 and -32001 to dedicated errors, and successful calls
 * return the raw response text paired with the decoded result.
 */
package com.obtarel.mj.data.api.manga

import com.obtarel.mj.common.MjDomains
import com.obtarel.mj.common.logs.FirebaseCrashlyticsLogger
import com.obtarel.mj.data.api.MjApiError
import com.obtarel.mj.data.api.models.MjApiPayload
import com.obtarel.mj.data.api.models.MjApiResponse
import com.obtarel.mj.data.api.okhttp.await
import java.io.File
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.buffer
import okio.sink

/**
 * Holds only the four injected dependencies as read-only properties and keeps no per-call state,
 * so every method builds its own payload, request and response from scratch. The injected Json
 * instance decides how strictly responses are decoded, for example whether unknown keys are
 * tolerated, so changing its configuration affects every method here at once.
 */
class MangaApiImpl(
    private val okHttpClient: OkHttpClient,
    private val mjDomains: MjDomains,
    private val json: Json,
    private val crashlyticsLogger: FirebaseCrashlyticsLogger
) : MangaApi {

    /**
     * Sends add_viewing_history and returns the response text together with its decoded result.
     * The steps below are the pattern that most of the other RPC methods repeat; only the method
     * string and the result serializer change.
     */
    override suspend fun addViewingHistory(
        params: AddViewingHistoryParams
    ): Pair<String, AddViewingHistoryResult> {
        // The breadcrumb is recorded before any network work, so a crash report taken during the
        // call still shows which RPC was in flight.
        crashlyticsLogger.addLog("add_viewing_history")

        // The same string is used as both the JSON-RPC id and the method name; the id in the
        // response is never compared against it.
        val method = "add_viewing_history"

        // The params object is serialized under the payload's params field, so its serializer must
        // be resolvable for encodeToString to succeed.
        val payload = MjApiPayload(
            id = method,
            method = method,
            params = params
        )

        // The body is labelled application/json-rpc with UTF-8, matching the text
        // kotlinx.serialization produces.
        val requestBody = json.encodeToString(payload).toRequestBody("application/json-rpc; charset=utf-8".toMediaType())

        // No method on the builder is chosen until post, so the request goes out as a POST to the
        // shared JSON-RPC host URL.
        val request = Request.Builder()
            .url(mjDomains.jsonRpcHost)
            .post(requestBody)
            .build()

        // Exceptions from the network or from await are not caught here and reach the caller
        // unchanged, separate from the MjApiError cases below.
        val response = okHttpClient.newCall(request).await()

        // isSuccessful means a status from 200 to 299; for example, a 502 skips body parsing
        // entirely and is thrown as HttpError(502).
        if (response.isSuccessful) {
            // string() reads the whole body into memory and closes it; the text is kept because it
            // is returned to the caller as well as decoded.
            val responseString = response.body!!.string()

            // The generic envelope serializer is built around this call's result type; malformed
            // or mismatched JSON makes decodeFromString throw a SerializationException.
            val mjApiResponse = json.decodeFromString(MjApiResponse.serializer(AddViewingHistoryResult.serializer()), string = responseString)

            // The error field is checked before result, so an HTTP 200 reply carrying an error
            // object with code 403 throws OtherError(403) here, with no special mapping for this
            // method.
            val error = mjApiResponse.error
            if (error != null)
                throw MjApiError.OtherError(error.code)

            // If the envelope has neither error nor result, the not-null assertion throws a
            // NullPointerException instead of an MjApiError.
            return responseString to mjApiResponse.result!!
        } else
            throw MjApiError.HttpError(response.code)
    }

    /**
     * Downloads the resource at url with a plain GET and streams the body into destination;
     * returns nothing and signals failure only by throwing.
     */
    override suspend fun downloadFile(
        url: String,
        destination: File
    ) {
        // Unlike the RPC methods, the breadcrumb here is the full URL being fetched.
        crashlyticsLogger.addLog(url)

        // A builder with no body defaults to GET, and the URL goes directly to the client rather
        // than to the JSON-RPC host.
        val request = Request.Builder()
            .url(url)
            .build()

        val response = okHttpClient.newCall(request).await()

        // The status is checked before the file is opened, so a non-2xx reply leaves destination
        // untouched.
        if (!response.isSuccessful) throw MjApiError.HttpError(response.code)

        // The outer use closes the response once copying finishes or fails, and the inner use
        // closes the file sink.
        response.use {
            // Okio's File.sink opens the file without append, so an existing destination is
            // truncated and replaced rather than extended.
            destination.sink().buffer().use {
                // writeAll pulls from the body source until it is exhausted, so the whole download
                // streams through the buffer without being held in memory at once.
                it.writeAll(response.body!!.source())
            }
        }
    }

    /**
     * Calls get_all_episodes_by_manga_id with the shared request, status check, decode and error
     * handling; every envelope error code becomes OtherError.
     */
    override suspend fun getAllEpisodesByMangaId(
        params: GetAllEpisodesByMangaIdParams
    ): Pair<String, GetAllEpisodesByMangaIdResult> {
        crashlyticsLogger.addLog("get_all_episodes_by_manga_id")

        val method = "get_all_episodes_by_manga_id"

        val payload = MjApiPayload(
            id = method,
            method = method,
            params = params
        )

        val requestBody = json.encodeToString(payload).toRequestBody("application/json-rpc; charset=utf-8".toMediaType())

        val request = Request.Builder()
            .url(mjDomains.jsonRpcHost)
            .post(requestBody)
            .build()

        val response = okHttpClient.newCall(request).await()

        if (response.isSuccessful) {
            val responseString = response.body!!.string()

            val mjApiResponse = json.decodeFromString(MjApiResponse.serializer(GetAllEpisodesByMangaIdResult.serializer()), string = responseString)

            val error = mjApiResponse.error
            if (error != null)
                throw MjApiError.OtherError(error.code)

            return responseString to mjApiResponse.result!!
        } else
            throw MjApiError.HttpError(response.code)
    }

    /**
     * Calls get_episode_by_episode_id using the same pattern; the decoded result is
     * GetEpisodeByEpisodeIdResult and envelope errors become OtherError with their code.
     */
    override suspend fun getEpisodeByEpisodeId(
        params: GetEpisodeByEpisodeIdParams
    ): Pair<String, GetEpisodeByEpisodeIdResult> {
        crashlyticsLogger.addLog("get_episode_by_episode_id")

        val method = "get_episode_by_episode_id"

        val payload = MjApiPayload(
            id = method,
            method = method,
            params = params
        )

        val requestBody = json.encodeToString(payload).toRequestBody("application/json-rpc; charset=utf-8".toMediaType())

        val request = Request.Builder()
            .url(mjDomains.jsonRpcHost)
            .post(requestBody)
            .build()

        val response = okHttpClient.newCall(request).await()

        if (response.isSuccessful) {
            val responseString = response.body!!.string()

            val mjApiResponse = json.decodeFromString(MjApiResponse.serializer(GetEpisodeByEpisodeIdResult.serializer()), string = responseString)

            val error = mjApiResponse.error
            if (error != null)
                throw MjApiError.OtherError(error.code)

            return responseString to mjApiResponse.result!!
        } else
            throw MjApiError.HttpError(response.code)
    }

    /**
     * The wire method is get_episodes_by_manga_id_from_last_read, not a name derived from this
     * function's name, so the breadcrumb and request both carry that longer string.
     */
    override suspend fun getEpisodesByMangaId(
        params: GetEpisodesByMangaIdParams
    ): Pair<String, GetEpisodesByMangaIdResult> {
        crashlyticsLogger.addLog("get_episodes_by_manga_id_from_last_read")

        val method = "get_episodes_by_manga_id_from_last_read"

        val payload = MjApiPayload(
            id = method,
            method = method,
            params = params
        )

        val requestBody = json.encodeToString(payload).toRequestBody("application/json-rpc; charset=utf-8".toMediaType())

        val request = Request.Builder()
            .url(mjDomains.jsonRpcHost)
            .post(requestBody)
            .build()

        val response = okHttpClient.newCall(request).await()

        if (response.isSuccessful) {
            val responseString = response.body!!.string()

            val mjApiResponse = json.decodeFromString(MjApiResponse.serializer(GetEpisodesByMangaIdResult.serializer()), string = responseString)

            val error = mjApiResponse.error
            if (error != null)
                throw MjApiError.OtherError(error.code)

            return responseString to mjApiResponse.result!!
        } else
            throw MjApiError.HttpError(response.code)
    }

    /**
     * Calls get_manga_history; it is one of the four methods that add a User-Agent header and
     * translate specific envelope error codes into dedicated MjApiError types.
     */
    override suspend fun getMangaHistory(
        params: GetMangaHistoryParams
    ): Pair<String, GetMangaHistoryResult> {
        crashlyticsLogger.addLog("get_manga_history")

        val method = "get_manga_history"

        val payload = MjApiPayload(
            id = method,
            method = method,
            params = params
        )

        val requestBody = json.encodeToString(payload).toRequestBody("application/json-rpc; charset=utf-8".toMediaType())

        // The fixed User-Agent value is added only in this and three other methods; the remaining
        // requests use whatever the OkHttpClient supplies.
        val request = Request.Builder()
            .url(mjDomains.jsonRpcHost)
            .addHeader("User-Agent", "MangaBox")
            .post(requestBody)
            .build()

        val response = okHttpClient.newCall(request).await()

        if (response.isSuccessful) {
            val responseString = response.body!!.string()

            val mjApiResponse = json.decodeFromString(MjApiResponse.serializer(GetMangaHistoryResult.serializer()), string = responseString)

            val error = mjApiResponse.error
            if (error != null)
                // Only the envelope error code is matched here, not the HTTP status: a 200 reply
                // with code 403 throws TokenError, code -32001 throws UnderMaintenanceError, and
                // code 500 falls through to OtherError(500).
                when (error.code) {
                    403 -> throw MjApiError.TokenError
                    -32001 -> throw MjApiError.UnderMaintenanceError

                    else -> throw MjApiError.OtherError(error.code)
                }

            // Reached only when no error object was present, with the same not-null assertion on
            // result as the other methods.
            return responseString to mjApiResponse.result!!
        } else
            throw MjApiError.HttpError(response.code)
    }

    /**
     * Calls get_sales_episode_token; this one sends no custom header and maps every envelope
     * error, including 403, to OtherError.
     */
    override suspend fun getSalesEpisodeToken(
        params: GetSalesEpisodeTokenParams
    ): Pair<String, GetSalesEpisodeTokenResult> {
        crashlyticsLogger.addLog("get_sales_episode_token")

        val method = "get_sales_episode_token"

        val payload = MjApiPayload(
            id = method,
            method = method,
            params = params
        )

        val requestBody = json.encodeToString(payload).toRequestBody("application/json-rpc; charset=utf-8".toMediaType())

        val request = Request.Builder()
            .url(mjDomains.jsonRpcHost)
            .post(requestBody)
            .build()

        val response = okHttpClient.newCall(request).await()

        if (response.isSuccessful) {
            val responseString = response.body!!.string()

            val mjApiResponse = json.decodeFromString(MjApiResponse.serializer(GetSalesEpisodeTokenResult.serializer()), string = responseString)

            val error = mjApiResponse.error
            if (error != null)
                throw MjApiError.OtherError(error.code)

            return responseString to mjApiResponse.result!!
        } else
            throw MjApiError.HttpError(response.code)
    }

    /**
     * Calls get_sales_episodes_by_manga_id and decodes into GetSalesEpisodesByMangaIdResult,
     * following the same plain error handling.
     */
    override suspend fun getSalesEpisodesByMangaId(
        params: GetSalesEpisodesByMangaIdParams
    ): Pair<String, GetSalesEpisodesByMangaIdResult> {
        crashlyticsLogger.addLog("get_sales_episodes_by_manga_id")

        val method = "get_sales_episodes_by_manga_id"

        val payload = MjApiPayload(
            id = method,
            method = method,
            params = params
        )

        val requestBody = json.encodeToString(payload).toRequestBody("application/json-rpc; charset=utf-8".toMediaType())

        val request = Request.Builder()
            .url(mjDomains.jsonRpcHost)
            .post(requestBody)
            .build()

        val response = okHttpClient.newCall(request).await()

        if (response.isSuccessful) {
            val responseString = response.body!!.string()

            val mjApiResponse = json.decodeFromString(MjApiResponse.serializer(GetSalesEpisodesByMangaIdResult.serializer()), string = responseString)

            val error = mjApiResponse.error
            if (error != null)
                throw MjApiError.OtherError(error.code)

            return responseString to mjApiResponse.result!!
        } else
            throw MjApiError.HttpError(response.code)
    }

    /**
     * Calls get_share_content with the shared pattern; the caller gets the raw JSON text alongside
     * the decoded GetShareContentResult.
     */
    override suspend fun getShareContent(
        params: GetShareContentParams
    ): Pair<String, GetShareContentResult> {
        crashlyticsLogger.addLog("get_share_content")

        val method = "get_share_content"

        val payload = MjApiPayload(
            id = method,
            method = method,
            params = params
        )

        val requestBody = json.encodeToString(payload).toRequestBody("application/json-rpc; charset=utf-8".toMediaType())

        val request = Request.Builder()
            .url(mjDomains.jsonRpcHost)
            .post(requestBody)
            .build()

        val response = okHttpClient.newCall(request).await()

        if (response.isSuccessful) {
            val responseString = response.body!!.string()

            val mjApiResponse = json.decodeFromString(MjApiResponse.serializer(GetShareContentResult.serializer()), string = responseString)

            val error = mjApiResponse.error
            if (error != null)
                throw MjApiError.OtherError(error.code)

            return responseString to mjApiResponse.result!!
        } else
            throw MjApiError.HttpError(response.code)
    }

    /**
     * Calls get_unread_free_rental_manga_history with the User-Agent header; 403 and -32001 in the
     * error object map to TokenError and UnderMaintenanceError.
     */
    override suspend fun getUnreadFreeRentalMangaHistory(
        params: GetUnreadFreeRentalMangaHistoryParams
    ): Pair<String, GetUnreadFreeRentalMangaHistoryResult> {
        crashlyticsLogger.addLog("get_unread_free_rental_manga_history")

        val method = "get_unread_free_rental_manga_history"

        val payload = MjApiPayload(
            id = method,
            method = method,
            params = params
        )

        val requestBody = json.encodeToString(payload).toRequestBody("application/json-rpc; charset=utf-8".toMediaType())

        val request = Request.Builder()
            .url(mjDomains.jsonRpcHost)
            .addHeader("User-Agent", "MangaBox")
            .post(requestBody)
            .build()

        val response = okHttpClient.newCall(request).await()

        if (response.isSuccessful) {
            val responseString = response.body!!.string()

            val mjApiResponse = json.decodeFromString(MjApiResponse.serializer(GetUnreadFreeRentalMangaHistoryResult.serializer()), string = responseString)

            val error = mjApiResponse.error
            if (error != null)
                // The mapping is the same as in getMangaHistory, so a change to one error code has
                // to be repeated in all four methods that carry this when block.
                when (error.code) {
                    403 -> throw MjApiError.TokenError
                    -32001 -> throw MjApiError.UnderMaintenanceError

                    else -> throw MjApiError.OtherError(error.code)
                }

            return responseString to mjApiResponse.result!!
        } else
            throw MjApiError.HttpError(response.code)
    }

    /**
     * Calls get_unread_free_rental_manga_history_count; it shares the header and error-code
     * mapping used by the other history methods.
     */
    override suspend fun getUnreadFreeRentalMangaHistoryCount(
        params: GetUnreadFreeRentalMangaHistoryCountParams
    ): Pair<String, GetUnreadFreeRentalMangaHistoryCountResult> {
        crashlyticsLogger.addLog("get_unread_free_rental_manga_history_count")

        val method = "get_unread_free_rental_manga_history_count"

        val payload = MjApiPayload(
            id = method,
            method = method,
            params = params
        )

        val requestBody = json.encodeToString(payload).toRequestBody("application/json-rpc; charset=utf-8".toMediaType())

        val request = Request.Builder()
            .url(mjDomains.jsonRpcHost)
            .addHeader("User-Agent", "MangaBox")
            .post(requestBody)
            .build()

        val response = okHttpClient.newCall(request).await()

        if (response.isSuccessful) {
            val responseString = response.body!!.string()

            val mjApiResponse = json.decodeFromString(MjApiResponse.serializer(GetUnreadFreeRentalMangaHistoryCountResult.serializer()), string = responseString)

            val error = mjApiResponse.error
            if (error != null)
                when (error.code) {
                    403 -> throw MjApiError.TokenError
                    -32001 -> throw MjApiError.UnderMaintenanceError

                    else -> throw MjApiError.OtherError(error.code)
                }

            return responseString to mjApiResponse.result!!
        } else
            throw MjApiError.HttpError(response.code)
    }

    /**
     * Calls get_user_free_rental_status without the extra header; every envelope error code
     * becomes OtherError.
     */
    override suspend fun getUserFreeRentalStatus(
        params: GetUserFreeRentalStatusParams
    ): Pair<String, GetUserFreeRentalStatusResult> {
        crashlyticsLogger.addLog("get_user_free_rental_status")

        val method = "get_user_free_rental_status"

        val payload = MjApiPayload(
            id = method,
            method = method,
            params = params
        )

        val requestBody = json.encodeToString(payload).toRequestBody("application/json-rpc; charset=utf-8".toMediaType())

        val request = Request.Builder()
            .url(mjDomains.jsonRpcHost)
            .post(requestBody)
            .build()

        val response = okHttpClient.newCall(request).await()

        if (response.isSuccessful) {
            val responseString = response.body!!.string()

            val mjApiResponse = json.decodeFromString(MjApiResponse.serializer(GetUserFreeRentalStatusResult.serializer()), string = responseString)

            val error = mjApiResponse.error
            if (error != null)
                throw MjApiError.OtherError(error.code)

            return responseString to mjApiResponse.result!!
        } else
            throw MjApiError.HttpError(response.code)
    }

    /**
     * Calls get_user_movie_rental_status with the same plain pattern and decodes into
     * GetUserMovieRentalStatusResult.
     */
    override suspend fun getUserMovieRentalStatus(
        params: GetUserMovieRentalStatusParams
    ): Pair<String, GetUserMovieRentalStatusResult> {
        crashlyticsLogger.addLog("get_user_movie_rental_status")

        val method = "get_user_movie_rental_status"

        val payload = MjApiPayload(
            id = method,
            method = method,
            params = params
        )

        val requestBody = json.encodeToString(payload).toRequestBody("application/json-rpc; charset=utf-8".toMediaType())

        val request = Request.Builder()
            .url(mjDomains.jsonRpcHost)
            .post(requestBody)
            .build()

        val response = okHttpClient.newCall(request).await()

        if (response.isSuccessful) {
            val responseString = response.body!!.string()

            val mjApiResponse = json.decodeFromString(MjApiResponse.serializer(GetUserMovieRentalStatusResult.serializer()), string = responseString)

            val error = mjApiResponse.error
            if (error != null)
                throw MjApiError.OtherError(error.code)

            return responseString to mjApiResponse.result!!
        } else
            throw MjApiError.HttpError(response.code)
    }

    /**
     * Calls remove_manga_history; as the last of the four header-and-mapping methods, 403 becomes
     * TokenError and -32001 becomes UnderMaintenanceError here.
     */
    override suspend fun removeMangaHistory(
        params: RemoveMangaHistoryParams
    ): Pair<String, RemoveMangaHistoryResult> {
        crashlyticsLogger.addLog("remove_manga_history")

        val method = "remove_manga_history"

        val payload = MjApiPayload(
            id = method,
            method = method,
            params = params
        )

        val requestBody = json.encodeToString(payload).toRequestBody("application/json-rpc; charset=utf-8".toMediaType())

        val request = Request.Builder()
            .url(mjDomains.jsonRpcHost)
            .addHeader("User-Agent", "MangaBox")
            .post(requestBody)
            .build()

        val response = okHttpClient.newCall(request).await()

        if (response.isSuccessful) {
            val responseString = response.body!!.string()

            val mjApiResponse = json.decodeFromString(MjApiResponse.serializer(RemoveMangaHistoryResult.serializer()), string = responseString)

            val error = mjApiResponse.error
            if (error != null)
                when (error.code) {
                    403 -> throw MjApiError.TokenError
                    -32001 -> throw MjApiError.UnderMaintenanceError

                    else -> throw MjApiError.OtherError(error.code)
                }

            return responseString to mjApiResponse.result!!
        } else
            throw MjApiError.HttpError(response.code)
    }

    /**
     * Calls rent_sales_episode_by_coin; because nothing is retried here, a thrown error after the
     * request was sent says nothing about whether the server applied the rental.
     */
    override suspend fun rentSalesEpisodeByCoin(
        params: RentSalesEpisodeByCoinParams
    ): Pair<String, RentSalesEpisodeByCoinResult> {
        crashlyticsLogger.addLog("rent_sales_episode_by_coin")

        val method = "rent_sales_episode_by_coin"

        val payload = MjApiPayload(
            id = method,
            method = method,
            params = params
        )

        val requestBody = json.encodeToString(payload).toRequestBody("application/json-rpc; charset=utf-8".toMediaType())

        val request = Request.Builder()
            .url(mjDomains.jsonRpcHost)
            .post(requestBody)
            .build()

        val response = okHttpClient.newCall(request).await()

        if (response.isSuccessful) {
            val responseString = response.body!!.string()

            val mjApiResponse = json.decodeFromString(MjApiResponse.serializer(RentSalesEpisodeByCoinResult.serializer()), string = responseString)

            val error = mjApiResponse.error
            if (error != null)
                throw MjApiError.OtherError(error.code)

            return responseString to mjApiResponse.result!!
        } else
            throw MjApiError.HttpError(response.code)
    }

    /**
     * Calls rent_sales_episode_by_free with the same single-attempt request and plain OtherError
     * mapping as the coin variant.
     */
    override suspend fun rentSalesEpisodeByFree(
        params: RentSalesEpisodeByFreeParams
    ): Pair<String, RentSalesEpisodeByFreeResult> {
        crashlyticsLogger.addLog("rent_sales_episode_by_free")

        val method = "rent_sales_episode_by_free"

        val payload = MjApiPayload(
            id = method,
            method = method,
            params = params
        )

        val requestBody = json.encodeToString(payload).toRequestBody("application/json-rpc; charset=utf-8".toMediaType())

        val request = Request.Builder()
            .url(mjDomains.jsonRpcHost)
            .post(requestBody)
            .build()

        val response = okHttpClient.newCall(request).await()

        if (response.isSuccessful) {
            val responseString = response.body!!.string()

            val mjApiResponse = json.decodeFromString(MjApiResponse.serializer(RentSalesEpisodeByFreeResult.serializer()), string = responseString)

            val error = mjApiResponse.error
            if (error != null)
                throw MjApiError.OtherError(error.code)

            return responseString to mjApiResponse.result!!
        } else
            throw MjApiError.HttpError(response.code)
    }

    /**
     * Calls rent_sales_episode_by_movie, the last of the three rental variants, which differ only
     * in method string, params type and result serializer.
     */
    override suspend fun rentSalesEpisodeByMovie(
        params: RentSalesEpisodeByMovieParams
    ): Pair<String, RentSalesEpisodeByMovieResult> {
        crashlyticsLogger.addLog("rent_sales_episode_by_movie")

        val method = "rent_sales_episode_by_movie"

        val payload = MjApiPayload(
            id = method,
            method = method,
            params = params
        )

        val requestBody = json.encodeToString(payload).toRequestBody("application/json-rpc; charset=utf-8".toMediaType())

        val request = Request.Builder()
            .url(mjDomains.jsonRpcHost)
            .post(requestBody)
            .build()

        val response = okHttpClient.newCall(request).await()

        if (response.isSuccessful) {
            val responseString = response.body!!.string()

            val mjApiResponse = json.decodeFromString(MjApiResponse.serializer(RentSalesEpisodeByMovieResult.serializer()), string = responseString)

            val error = mjApiResponse.error
            if (error != null)
                throw MjApiError.OtherError(error.code)

            return responseString to mjApiResponse.result!!
        } else
            throw MjApiError.HttpError(response.code)
    }
}
