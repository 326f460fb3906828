package com.obtarel.mj.data.repository

import com.obtarel.mj.data.api.MjApiError
import com.obtarel.mj.data.repository.models.Information
import com.obtarel.mj.data.repository.models.InformationPopup
import java.io.IOException

interface InformationRepository {
    /**
     * IOException is declared alongside the API errors, so callers need to handle it as well.
     */
    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class, IOException::class)
    suspend fun fetchPublishedInformation(): List<Information>

    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class, IOException::class)
    suspend fun fetchInformationPopup(): InformationPopup
}
