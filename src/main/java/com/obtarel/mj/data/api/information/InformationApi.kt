/*
 * Suspending contract for loading the information popup and the published information list, each
 * declaring the same three failure types.
 */
package com.obtarel.mj.data.api.information

import com.obtarel.mj.data.api.MjApiError
import java.io.IOException

interface InformationApi {
    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class, IOException::class)
    suspend fun getInformationPopup(params: GetInformationPopupParams): GetInformationPopupResult

    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class, IOException::class)
    suspend fun getPublishedInformation(params: GetPublishedInformationParams): GetPublishedInformationResult
}
