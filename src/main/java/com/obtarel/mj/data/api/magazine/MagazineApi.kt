/*
 * Declares suspending calls for the two magazine JSON-RPC methods. Each call takes a params object
 * and either returns a decoded result or throws an HTTP status error, an RPC error code, or an I/O
 * failure.
 */
package com.obtarel.mj.data.api.magazine

import com.obtarel.mj.data.api.MjApiError
import java.io.IOException
import kotlin.jvm.Throws

interface MagazineApi {
    /**
     * Corresponds to method "get_magazine_features".
     */
    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class, IOException::class)
    suspend fun getMagazineFeatures(params: GetMagazineFeaturesParams): GetMagazineFeaturesResult

    /**
     * Corresponds to method "get_magazine_updated_information".
     */
    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class, IOException::class)
    suspend fun getMagazineUpdatedInformation(params: GetMagazineUpdatedInformationParams): GetMagazineUpdatedInformationResult
}
