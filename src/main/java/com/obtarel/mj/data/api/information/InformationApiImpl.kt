/*
 * Sends two JSON-RPC calls to one endpoint over OkHttp and returns each call's typed result. Both
 * methods follow the same order of steps: encode the payload, POST it to mjDomains.jsonRpcHost,
 * check the HTTP status, decode the envelope, then throw on its error or return its result. A
 * non-2xx status throws MjApiError.HttpError before any decoding happens.
 */
package com.obtarel.mj.data.api.information

import com.obtarel.mj.common.MjDomains
import com.obtarel.mj.data.api.MjApiError
import com.obtarel.mj.data.api.models.MjApiPayload
import com.obtarel.mj.data.api.models.MjApiResponse
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class InformationApiImpl(
    private val okHttpClient: OkHttpClient,
    private val mjDomains: MjDomains,
    private val json: Json,
) : InformationApi {

    override suspend fun getInformationPopup(
        params: GetInformationPopupParams
    ): GetInformationPopupResult {
        // The id reuses the method name, so it is a fixed string and does not change from call to
        // call.
        val payload = MjApiPayload(
            method = "get_information_popup",
            params = params,
            id = "get_information_popup",
        )

        val body = json.encodeToString(payload)
            .toRequestBody("application/json-rpc; charset=utf-8".toMediaType())
        val request = Request.Builder()
            .url(mjDomains.jsonRpcHost)
            .post(body)
            .build()

        // execute() blocks the calling thread until the reply arrives; isSuccessful is true only
        // for codes 200 through 299, so a 404, for example, throws HttpError(404).
        val call = okHttpClient.newCall(request).execute()
        if (!call.isSuccessful) {
            throw MjApiError.HttpError(statusCode = call.code)
        }

        val response = json.decodeFromString<MjApiResponse<GetInformationPopupResult>>(call.body
                                                                                                ?.string() ?: "")

        // The error field is checked first, so a reply that carries both an error and a result
        // throws OtherError and does not return.
        if (response.error != null) {
            throw MjApiError.OtherError(response.error!!.code)
        } else {
            return response.result!!
        }
    }

    /**
     * Matches getInformationPopup step for step; only the RPC method name, the id and the params
     * and result types differ.
     */
    override suspend fun getPublishedInformation(
        params: GetPublishedInformationParams
    ): GetPublishedInformationResult {
        val payload = MjApiPayload(
            method = "get_published_information",
            params = params,
            id = "get_published_information",
        )

        val body = json.encodeToString(payload)
            .toRequestBody("application/json-rpc; charset=utf-8".toMediaType())
        val request = Request.Builder()
            .url(mjDomains.jsonRpcHost)
            .post(body)
            .build()

        val call = okHttpClient.newCall(request).execute()
        if (!call.isSuccessful) {
            throw MjApiError.HttpError(statusCode = call.code)
        }

        val response =
            json.decodeFromString<MjApiResponse<GetPublishedInformationResult>>(call.body
                                                                                       ?.string()
                                                                                       ?: "")

        if (response.error != null) {
            throw MjApiError.OtherError(response.error!!.code)
        } else {
            return response.result!!
        }
    }

}
