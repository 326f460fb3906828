/*
 * Declares the suspending calls the app makes to its JSON-RPC backend. Each status call returns
 * the raw response body paired with its decoded result, and reportClientLog returns the raw body
 * with the result string. Failures are reported as exceptions, not as return values.
 */
package com.obtarel.mj.data.api

import com.obtarel.mj.data.api.models.GetAppStatusParams
import com.obtarel.mj.data.api.models.GetAppStatusResult
import com.obtarel.mj.data.api.models.GetAuserStatusParams
import com.obtarel.mj.data.api.models.GetAuserStatusResult
import com.obtarel.mj.data.api.models.GetCoinProductStatusParams
import com.obtarel.mj.data.api.models.GetCoinProductStatusResult
import com.obtarel.mj.data.api.models.GetEpisodesByEpisodeIdParams
import com.obtarel.mj.data.api.models.ReportClientLogParams
import java.io.IOException

interface MjApi {
    @Throws(
        MjApiError.HttpError::class,
        MjApiError.OtherError::class,
        MjApiError.TokenError::class,
        MjApiError.UnderMaintenanceError::class,
        IOException::class
    )
    suspend fun getAppStatus(params: GetAppStatusParams): Pair<String, GetAppStatusResult>

    @Throws(
        MjApiError.HttpError::class,
        MjApiError.OtherError::class,
        MjApiError.TokenError::class,
        MjApiError.UnderMaintenanceError::class,
        IOException::class
    )
    suspend fun getAuserStatus(
        params: GetAuserStatusParams
    ): Pair<String, GetAuserStatusResult>

    @Throws(
        MjApiError.HttpError::class,
        MjApiError.OtherError::class,
        MjApiError.TokenError::class,
        MjApiError.UnderMaintenanceError::class,
        IOException::class
    )
    suspend fun getCoinProductStatus(
        params: GetCoinProductStatusParams
    ): Pair<String, GetCoinProductStatusResult>

    /**
     * Declares only IOException and returns Unit, so callers get no data back from this call.
     */
    @Throws(IOException::class)
    suspend fun getEpisodeByEpisodeId(params: GetEpisodesByEpisodeIdParams)

    /**
     * Token and maintenance errors are not listed because the log call does not map server error
     * codes.
     */
    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class, IOException::class)
    suspend fun reportClientLog(params: ReportClientLogParams): Pair<String, String>
}
