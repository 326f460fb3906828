/*
 * Defines suspending fetches for published information and the information popup, plus mappers
 * that turn API results into repository models.
 */
package com.obtarel.mj.data.repository

import com.obtarel.mj.data.api.MjApiError
import com.obtarel.mj.data.api.information.GetInformationPopupResult
import com.obtarel.mj.data.api.information.GetPublishedInformationResult
import com.obtarel.mj.data.repository.models.Information
import com.obtarel.mj.data.repository.models.InformationPopup
import java.io.IOException
import java.util.Date

interface InformationRepository {
    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class, IOException::class)
    suspend fun fetchPublishedInformation(): List<Information>

    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class, IOException::class)
    suspend fun fetchInformationPopup(): InformationPopup
}

/**
 * Keeps the API order and treats publishedDate as seconds, multiplying by 1000 for the
 * milliseconds Date expects, so 60 becomes 60000 ms; an empty list maps to an empty list.
 */
fun GetPublishedInformationResult.toInformationList(): List<Information> {
    return informations.map {
        Information(
            it.id,
            it.title,
            it.url,
            it.hasNewArrivals,
            it.hasRead,
            Date(it.publishedDate * 1000)
        )
    }
}

/**
 * The title is null when the result has no popup, while the new-arrivals count is passed through
 * either way.
 */
fun GetInformationPopupResult.toInformationPopup(): InformationPopup{
    return InformationPopup(this.popup?.title, this.newArrivalsCount)
}
