/*
 * Answers the favorite-update check with one API request built from the stored token, the given
 * timestamp and common device and user info, then reduces the response to a boolean.
 */
package com.obtarel.mj.data.repository

import com.obtarel.mj.common.GeneralInfoProvider
import com.obtarel.mj.data.api.MjApiError
import com.obtarel.mj.data.api.indies.IndiesApi
import com.obtarel.mj.data.api.indies.IndiesGetFavoriteUpdatesParams
import com.obtarel.mj.data.prefs.AndroidIdPrefs
import com.obtarel.mj.data.prefs.UserSharedPrefs
import javax.inject.Inject

class IndiesRepositoryImpl @Inject constructor(
    private val indiesApi: IndiesApi,
    private val userSharedPrefs: UserSharedPrefs,
    private val androidIdPrefs: AndroidIdPrefs,
    private val generalInfoProvider: GeneralInfoProvider
) : IndiesRepository {

    /**
     * Returns true only when the response, its second component and hasUpdate are all present and
     * hasUpdate equals 1; a null response or any other value yields false.
     */
    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class)
    override suspend fun hasFavoriteUpdate(lastCheck: Long) = indiesApi.getFavoriteUpdates(
        IndiesGetFavoriteUpdatesParams(
            mjt = userSharedPrefs.fetchMjToken(),
            updatedFrom = lastCheck,
            device = generateCommonDeviceInfo(
                userSharedPrefs, androidIdPrefs, generalInfoProvider
            ),
            user = generateCommonUserInfo()
        )
    )?.second?.hasUpdate == 1
}
