/*
 * Sends JSON-RPC calls through OkHttp and turns the replies into results or MjApiError exceptions.
 * Every method builds an MjApiPayload, serializes it with the injected Json, and posts it via
 * FirebasePerfOkHttpClient.execute, which runs synchronously on the calling coroutine's thread.
 * Status calls go to jsonRpcHost and reportClientLog goes to logHost. Each 2xx reply is decoded as
 * MjApiResponse, with its error object checked before its result.
 */
package com.obtarel.mj.data.api

import com.obtarel.mj.common.MjDomains
import com.obtarel.mj.data.api.models.GetAppStatusParams
import com.obtarel.mj.data.api.models.GetAppStatusResult
import com.obtarel.mj.data.api.models.GetAuserStatusParams
import com.obtarel.mj.data.api.models.GetAuserStatusResult
import com.obtarel.mj.data.api.models.GetCoinProductStatusParams
import com.obtarel.mj.data.api.models.GetCoinProductStatusResult
import com.obtarel.mj.data.api.models.GetEpisodesByEpisodeIdParams
import com.obtarel.mj.data.api.models.MjApiPayload
import com.obtarel.mj.data.api.models.MjApiResponse
import com.obtarel.mj.data.api.models.ReportClientLogParams
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class MjApiImpl(
    private val okHttpClient: OkHttpClient,
    private val mjDomains: MjDomains,
    private val json: Json
) : MjApi {
    override suspend fun getAppStatus(
        params: GetAppStatusParams
    ): Pair<String, GetAppStatusResult> {
        // The JSON-RPC method name is also sent as the request id, so every call to one method
        // carries the same id.
        val payload = MjApiPayload(
            method = "get_app_status",
            params = params,
            id = "get_app_status"
        )

        // The body is the serialized payload with media type application/json-rpc in UTF-8, and a
        // fixed User-Agent header is added.
        val request = Request.Builder()
            .url(mjDomains.jsonRpcHost)
            .addHeader("User-Agent", "MangaBox")
            .post(json.encodeToString(payload).toRequestBody("application/json-rpc; charset=utf-8".toMediaType()))
            .build()

        // Blocks until the reply arrives; connection or read failures surface as IOException,
        // which the interface declares.
        val response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
        // isSuccessful covers only HTTP 200 to 299, and a 2xx reply can still carry a JSON-RPC
        // error object, which is handled below.
        if (response.isSuccessful) {
            // The body is read into a string once and used both for decoding and as the first item
            // of the returned pair; a missing body throws NullPointerException.
            val resultBody = response.body!!.string()
            val r = json.decodeFromString<MjApiResponse<GetAppStatusResult>>(resultBody)
            r.error?.let {
                // 403 maps to TokenError, -32001 maps to UnderMaintenanceError, and any other
                // code, for example 500, gives OtherError(500). Because this check runs first, a
                // reply that holds both an error and a result still throws.
                throw when (it.code) {
                    403 -> MjApiError.TokenError
                    -32001 -> MjApiError.UnderMaintenanceError
                    else -> MjApiError.OtherError(errorCode = it.code)
                }
            }

            // If the reply has neither an error nor a result, the !! throws NullPointerException
            // rather than an MjApiError.
            return resultBody to r.result!!
        } else {
            // A non-2xx status such as 503 becomes HttpError(503) without the body being read.
            throw MjApiError.HttpError(statusCode = response.code)
        }
    }

    /**
     * Same request, decoding and error mapping as getAppStatus, using the get_auser_status method
     * and its own result type.
     */
    override suspend fun getAuserStatus(
        params: GetAuserStatusParams
    ): Pair<String, GetAuserStatusResult> {
        val payload = MjApiPayload(
            method = "get_auser_status",
            params = params,
            id = "get_auser_status"
        )

        val request = Request.Builder()
            .url(mjDomains.jsonRpcHost)
            .addHeader("User-Agent", "MangaBox")
            .post(json.encodeToString(payload).toRequestBody("application/json-rpc; charset=utf-8".toMediaType()))
            .build()

        val response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
        if (response.isSuccessful) {
            val resultBody = response.body!!.string()
            val r = json.decodeFromString<MjApiResponse<GetAuserStatusResult>>(resultBody)
            r.error?.let {
                throw when (it.code) {
                    403 -> MjApiError.TokenError
                    -32001 -> MjApiError.UnderMaintenanceError
                    else -> MjApiError.OtherError(errorCode = it.code)
                }
            }

            return resultBody to r.result!!
        } else {
            throw MjApiError.HttpError(statusCode = response.code)
        }
    }

    /**
     * Same flow as getAppStatus for get_coin_product_status, decoding into
     * GetCoinProductStatusResult.
     */
    override suspend fun getCoinProductStatus(
        params: GetCoinProductStatusParams
    ): Pair<String, GetCoinProductStatusResult> {
        val payload = MjApiPayload(
            method = "get_coin_product_status",
            params = params,
            id = "get_coin_product_status"
        )

        val request = Request.Builder()
            .url(mjDomains.jsonRpcHost)
            .addHeader("User-Agent", "MangaBox")
            .post(json.encodeToString(payload).toRequestBody("application/json-rpc; charset=utf-8".toMediaType()))
            .build()

        val response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
        if (response.isSuccessful) {
            val resultBody = response.body!!.string()
            val r = json.decodeFromString<MjApiResponse<GetCoinProductStatusResult>>(resultBody)
            r.error?.let {
                throw when (it.code) {
                    403 -> MjApiError.TokenError
                    -32001 -> MjApiError.UnderMaintenanceError
                    else -> MjApiError.OtherError(errorCode = it.code)
                }
            }

            return resultBody to r.result!!
        } else {
            throw MjApiError.HttpError(statusCode = response.code)
        }


    }

    /**
     * Posts the get_episodes_by_manga_id method to jsonRpcHost; on a 2xx reply the raw body is
     * printed to standard output, and nothing is decoded or returned.
     */
    override suspend fun getEpisodeByEpisodeId(params: GetEpisodesByEpisodeIdParams) {
        val payload = MjApiPayload(
            method = "get_episodes_by_manga_id",
            params = params,
            id = "get_episodes_by_manga_id"
        )

        val request = Request.Builder()
            .url(mjDomains.jsonRpcHost)
            .addHeader("User-Agent", "MangaBox")
            .post(json.encodeToString(payload).toRequestBody("application/json-rpc; charset=utf-8".toMediaType()))
            .build()

        val response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
        if (response.isSuccessful) {
            val resultBody = response.body!!.string()
            println("resultBody=$resultBody")
        } else {
            TODO()
        }
    }

    /**
     * Posts to logHost instead of jsonRpcHost and adds no User-Agent header; the call succeeds
     * only when the decoded result string equals success.
     */
    override suspend fun reportClientLog(
        params: ReportClientLogParams
    ): Pair<String, String> {
        val payload = MjApiPayload(
            method = "report_client_log",
            params = params,
            id = "report_client_log"
        )

        val request = Request.Builder()
            .url(mjDomains.logHost)
            .post(json.encodeToString(payload).toRequestBody("application/json-rpc; charset=utf-8".toMediaType()))
            .build()

        val response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
        if (response.isSuccessful) {
            val resultBody = response.body!!.string()
            val r = json.decodeFromString<MjApiResponse<String>>(resultBody)
            // Any other result, including a missing one when the server sends an error object,
            // throws OtherError(0), because server error codes are not read here.
            if (r.result != "success") {
                throw MjApiError.OtherError(0)
            }

            // Returns the raw body with the result string, which on this path is always success.
            return resultBody to r.result
        } else {
            throw MjApiError.HttpError(statusCode = response.code)
        }
    }
}
