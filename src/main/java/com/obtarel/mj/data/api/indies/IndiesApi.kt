/*
 * Declares the suspending call that fetches favorite-update status, returning raw response text
 * with its decoded result.
 */
package com.obtarel.mj.data.api.indies

import com.obtarel.mj.data.api.MjApiError

interface IndiesApi {
    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class)
    suspend fun getFavoriteUpdates(
        params: IndiesGetFavoriteUpdatesParams
    ): Pair<String, IndiesGetFavoriteUpdatesResult>?
}
