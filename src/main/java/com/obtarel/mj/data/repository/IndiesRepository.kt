/*
 * Declares a suspending check for whether favorites changed since a given moment.
 */
package com.obtarel.mj.data.repository

import com.obtarel.mj.data.api.MjApiError

interface IndiesRepository {
    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class)
    suspend fun hasFavoriteUpdate(lastCheck: Long): Boolean
}
