/*
 * Implements the magazine calls by posting JSON-RPC payloads to the configured host with OkHttp
 * and decoding the replies with kotlinx.serialization. Both methods take the same path: they wrap
 * the params in MjApiPayload, encode it with the matching serializer, send it, and decode
 * MjApiResponse with the result serializer. A non-2xx status becomes HttpError, and an error
 * object in a 2xx body becomes OtherError; otherwise the result is returned.
 */
package com.obtarel.mj.data.api.magazine

import com.obtarel.mj.common.MjDomains
import com.obtarel.mj.data.api.MjApiError
import com.obtarel.mj.data.api.models.MjApiPayload
import com.obtarel.mj.data.api.models.MjApiResponse
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class MagazineApiImpl(
    private val okHttpClient: OkHttpClient,
    private val mjDomains: MjDomains,
    private val json: Json
) : MagazineApi {
    override suspend fun getMagazineFeatures(params: GetMagazineFeaturesParams): GetMagazineFeaturesResult {
        // The id repeats the method name, so it is fixed for each method rather than unique for
        // each request.
        val requestPayload = MjApiPayload(
            method = "get_magazine_features",
            params = params,
            id = "get_magazine_features"
        )
        val request = Request.Builder()
            .url(mjDomains.jsonRpcHost)
            .post(
                json.encodeToString(
                    MjApiPayload.serializer(GetMagazineFeaturesParams.serializer()),
                    value = requestPayload
                ).toRequestBody("application/json-rpc; charset=utf-8".toMediaType())
            )
            .build()

        // execute() sends the request and waits for the reply; transport failures surface as
        // IOException.
        val response = okHttpClient.newCall(request).execute()
        if (response.isSuccessful) {
            // The body is read in full as text, because decoding needs the whole JSON string.
            val body = response.body.string()
            val responsePayload = json.decodeFromString(
                MjApiResponse.serializer(GetMagazineFeaturesResult.serializer()),
                body
            )
            // An error object takes precedence even if a result is also present, and only its code
            // is kept in the thrown error.
            return if (responsePayload.error != null) {
                throw MjApiError.OtherError(errorCode = responsePayload.error.code)
            } else {
                // If the response has neither an error nor a result, the !! throws
                // NullPointerException rather than an MjApiError.
                responsePayload.result!!
            }
        } else {
            // For example, a 500 status yields HttpError(statusCode = 500) without reading the
            // body.
            throw MjApiError.HttpError(statusCode = response.code)
        }
    }

    /**
     * Follows the same flow as getMagazineFeatures, but with the updated-information params and
     * result serializers.
     */
    override suspend fun getMagazineUpdatedInformation(params: GetMagazineUpdatedInformationParams): GetMagazineUpdatedInformationResult {
        val requestPayload = MjApiPayload(
            method = "get_magazine_updated_information",
            params = params,
            id = "get_magazine_updated_information"
        )
        val request = Request.Builder()
            .url(mjDomains.jsonRpcHost)
            .post(
                json.encodeToString(
                    MjApiPayload.serializer(GetMagazineUpdatedInformationParams.serializer()),
                    value = requestPayload
                ).toRequestBody("application/json-rpc; charset=utf-8".toMediaType())
            )
            .build()

        val response = okHttpClient.newCall(request).execute()
        if (response.isSuccessful) {
            val body = response.body.string()
            val responsePayload = json.decodeFromString(
                MjApiResponse.serializer(GetMagazineUpdatedInformationResult.serializer()),
                body
            )
            return if (responsePayload.error != null) {
                throw MjApiError.OtherError(errorCode = responsePayload.error.code)
            } else {
                responsePayload.result!!
            }
        } else {
            throw MjApiError.HttpError(statusCode = response.code)
        }
    }
}
