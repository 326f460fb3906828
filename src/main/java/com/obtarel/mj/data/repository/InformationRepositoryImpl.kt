/*
 * Fetches the information popup and the published information list from InformationApi, and keeps
 * the stored information badge count in step with them. Each call builds fresh request params from
 * the stored token, device info and user info, then maps the API result into repository models.
 * The popup fetch stores the popup's new-arrival count as the badge count, and the list fetch
 * resets that count to zero. Any declared API or IO error passes straight to the caller.
 */
package com.obtarel.mj.data.repository

import com.obtarel.mj.common.GeneralInfoProvider
import com.obtarel.mj.data.api.MjApiError
import com.obtarel.mj.data.api.information.GetInformationPopupParams
import com.obtarel.mj.data.api.information.GetPublishedInformationParams
import com.obtarel.mj.data.api.information.InformationApi
import com.obtarel.mj.data.prefs.AndroidIdPrefs
import com.obtarel.mj.data.prefs.InformationSharedPrefs
import com.obtarel.mj.data.prefs.UserSharedPrefs
import com.obtarel.mj.data.repository.models.Information
import com.obtarel.mj.data.repository.models.InformationPopup
import java.io.IOException
import javax.inject.Inject

class InformationRepositoryImpl @Inject constructor(
    private val informationApi: InformationApi,
    private val userSharedPrefs: UserSharedPrefs,
    private val androidIdPrefs: AndroidIdPrefs,
    private val generalInfoProvider: GeneralInfoProvider,
    private val informationSharedPrefs: InformationSharedPrefs
) : InformationRepository {

    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class, IOException::class)
    override suspend fun fetchInformationPopup(): InformationPopup {
        // Params are rebuilt on every call, so the token and device info are read at the moment of
        // the request.
        val params = GetInformationPopupParams(
            mjt = userSharedPrefs.fetchMjToken(),
            device = generateCommonDeviceInfo(userSharedPrefs, androidIdPrefs, generalInfoProvider),
            user = generateCommonUserInfo()
        )

        return informationApi.getInformationPopup(
            params
        ).toInformationPopup().also {
            // The badge count is written only after the API call and mapping succeed, so a thrown
            // error leaves the stored count unchanged.
            informationSharedPrefs.putInformationBadgeCount(it.newArrivalCount)
        }
    }

    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class, IOException::class)
    override suspend fun fetchPublishedInformation(): List<Information> {
        val params = GetPublishedInformationParams(
            mjt = userSharedPrefs.fetchMjToken(),
            device = generateCommonDeviceInfo(userSharedPrefs, androidIdPrefs, generalInfoProvider),
            user = generateCommonUserInfo()
        )

        return informationApi.getPublishedInformation(params).toInformationList().also {
            // The count is reset to 0 only once the list has been fetched and mapped, so a failure
            // keeps the old count.
            informationSharedPrefs.putInformationBadgeCount(0)
        }
    }
}
