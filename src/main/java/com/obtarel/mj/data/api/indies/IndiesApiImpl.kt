/*
 * Sends one JSON-RPC POST to the configured host and decodes the reply. A non-success HTTP status
 * and an RPC error object both end the call by throwing an MjApiError.
 */
package com.obtarel.mj.data.api.indies

import com.obtarel.mj.common.MjDomains
import com.obtarel.mj.data.api.MjApiError
import com.obtarel.mj.data.api.models.MjApiPayload
import com.obtarel.mj.data.api.models.MjApiResponse
import com.obtarel.mj.data.api.okhttp.await

import javax.inject.Inject

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class IndiesApiImpl @Inject constructor(
    private val okHttpClient: OkHttpClient,
    private val mjDomains: MjDomains,
    private val json: Json
) : IndiesApi {
    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class)
    override suspend fun getFavoriteUpdates(params: IndiesGetFavoriteUpdatesParams): Pair<String, IndiesGetFavoriteUpdatesResult>? {
        // The method name is also used as the request id, so every call sends the same id.
        val payload = MjApiPayload<IndiesGetFavoriteUpdatesParams>(
            method = "indies.get_favorite_updates",
            params = params,
            id = "indies.get_favorite_updates"
        )
        // Field names on the wire follow the injected Json configuration, not only the declared
        // property names.
        val body = json.encodeToString(payload)
            .toRequestBody("application/json-rpc; charset=utf-8".toMediaType())

        val request = Request.Builder()
            .url(mjDomains.jsonRpcHost)
            .post(body)
            .build()

        val response = okHttpClient.newCall(request).await()
        // A non-2xx status throws before the body is read, keeping only the status code.
        if (!response.isSuccessful) {
            throw MjApiError.HttpError(response.code)
        }

        val bodyString = response.body!!.string()
        val mjApiResponse =
            json.decodeFromString<MjApiResponse<IndiesGetFavoriteUpdatesResult>>(
                bodyString
            )

        // An error object inside an HTTP-successful reply becomes OtherError with its code; this
        // is checked before result is read.
        mjApiResponse.error?.let { throw MjApiError.OtherError(it.code) }

        // The unparsed body text is returned next to the decoded result, so callers can reuse the
        // original JSON.
        return Pair(bodyString, mjApiResponse.result!!)
    }
}
