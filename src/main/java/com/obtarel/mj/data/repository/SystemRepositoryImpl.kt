/*
 * Implements the system repository on top of SystemSharedPrefs for local flags and MjApi for
 * remote calls. fetchAppStatus calls getAppStatus, which builds a request from the current time,
 * the fixed country and OS, and common device and user info, and turns API errors into
 * RepositoryError. On success, saveAppStatus copies the returned flags into SystemSharedPrefs. The
 * prefs getters wrap stored values in Result.success, and fetchFirstLaunchTime is the one getter
 * that can fail.
 */
package com.obtarel.mj.data.repository

import com.obtarel.mj.common.GeneralInfoProvider
import com.obtarel.mj.data.api.MjApi
import com.obtarel.mj.data.api.MjApiError
import com.obtarel.mj.data.api.models.GetAppStatusParams
import com.obtarel.mj.data.api.models.RawJson
import com.obtarel.mj.data.api.models.ReportClientLogParams
import com.obtarel.mj.data.prefs.AndroidIdPrefs
import com.obtarel.mj.data.prefs.SystemSharedPrefs
import com.obtarel.mj.data.prefs.UserSharedPrefs
import com.obtarel.mj.data.repository.models.AppStatus
import javax.inject.Inject

internal class SystemRepositoryImpl @Inject constructor(
    private val userSharedPrefs: UserSharedPrefs,
    private val androidIdPrefs: AndroidIdPrefs,
    private val generalInfoProvider: GeneralInfoProvider,
    private val mjApi: MjApi,
    private val systemSharedPrefs: SystemSharedPrefs
) : SystemRepository {

    override suspend fun fetchSelectedTab(): Result<Int?> {
        return Result.success(systemSharedPrefs.fetchSelectedTab())
    }

    override suspend fun setSelectedTab(tabOrdinal: Int) {
        systemSharedPrefs.putSelectedTab(tabOrdinal)
    }

    override suspend fun fetchFirstLaunchTime(): Result<Long> {
        // When no timestamp is stored, the elvis returns early with a NoSuchElementException
        // failure instead of a null success.
        return Result.success(systemSharedPrefs.fetchFirstLaunchTime() ?: return Result.failure(NoSuchElementException()))
    }

    override suspend fun setFirstLaunchTime(timestamp: Long) {
        systemSharedPrefs.putFirstLaunchTime(timestamp)
    }

    override suspend fun fetchHasSendAdjustRREvent(): Result<Boolean?> {
        return Result.success(systemSharedPrefs.fetchHasSentAdjustRREvent())
    }

    override suspend fun setHasSendAdjustRREvent() {
        systemSharedPrefs.putHasSentAdjustRREvent(true)
    }


    /* System request */

    override suspend fun fetchAppStatus(): Result<AppStatus> {
        // Any failure from getAppStatus returns here, so saveAppStatus runs only after a
        // successful response and stored flags never reflect a failed request.
        val appStatus = try {
            getAppStatus()
        }
        catch (e: Throwable) {
            return Result.failure(e)
        }
        saveAppStatus(appStatus)
        return Result.success(appStatus)
    }

    override suspend fun isFirstLaunch(): Result<Boolean> {
        // Only a missing flag means first launch; setFirstLaunch stores false, so any stored value
        // marks later launches.
        return Result.success(systemSharedPrefs.fetchFirstLaunchFlag() == null)
    }

    override suspend fun setFirstLaunch() {
        systemSharedPrefs.putFirstLaunchFlag(false)
    }

    override suspend fun reportClientLog(logs: List<String>): Result<Unit> {
        val commonDeviceInfo = generateCommonDeviceInfo(userSharedPrefs, androidIdPrefs, generalInfoProvider)
        val commonUserInfo = generateCommonUserInfo()

        // Each log string is wrapped as RawJson and sent together with the same device and user
        // info that app status requests use.
        val reportClientLogParams = ReportClientLogParams(logs.map(::RawJson), commonDeviceInfo, commonUserInfo)
        return try {
            mjApi.reportClientLog(reportClientLogParams)
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }


    /* Private */

    private suspend fun getAppStatus(): AppStatus {
        val timeStamp = System.currentTimeMillis()
        val commonDeviceInfo = generateCommonDeviceInfo(userSharedPrefs, androidIdPrefs, generalInfoProvider)
        val commonUserInfo = generateCommonUserInfo()

        val getAppStatusParams = GetAppStatusParams(COUNTRY, OS, timeStamp, commonDeviceInfo, commonUserInfo)
        // A RepositoryError thrown inside the MjApiError handler propagates as is, because Kotlin
        // does not pass it on to the Throwable clause below. The Throwable clause only sees
        // non-MjApiError exceptions, which it turns into RepositoryError.Other.
        val response = try {
            mjApi.getAppStatus(getAppStatusParams)
        } catch (e: MjApiError) {
            when (e) {
                MjApiError.TokenError -> throw RepositoryError.Other
                MjApiError.NetworkError -> throw RepositoryError.NoNetworkConnection
                MjApiError.UnderMaintenanceError -> {
                    // The maintenance flag is persisted before throwing, so it stays stored even
                    // though fetchAppStatus returns a failure.
                    systemSharedPrefs.putIsUnderMaintenance(true)
                    throw RepositoryError.ServiceUnderMaintenance
                }
                is MjApiError.HttpError -> throw RepositoryError.HttpError(e.statusCode)
                is MjApiError.OtherError -> throw RepositoryError.Other
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            throw RepositoryError.Other
        }
        // Only the second element of the response pair is used to build the AppStatus.
        return response.second.toAppStatus()
    }

    private suspend fun saveAppStatus(appStatus: AppStatus) {
        systemSharedPrefs.putIndiesOn(appStatus.indiesOn)
        systemSharedPrefs.putStoreOn(appStatus.isStoreOn)
        systemSharedPrefs.putAuserOn(appStatus.isAuserOn)
        systemSharedPrefs.putUnlockCoinOn(appStatus.isUnlockCoinOn)
        systemSharedPrefs.putAdOn(appStatus.isAdOn)
        // isTestUser is written only when non-null, so a null in the response leaves any earlier
        // stored value unchanged.
        appStatus.isTestUser?.let { systemSharedPrefs.putIsTestUser(it) }
        systemSharedPrefs.putIndiesUnlockCoinOn(appStatus.isIndiesUnlockCoinOn)
        systemSharedPrefs.putForceUpdatedRequired(appStatus.forceUpdateRequired)
        systemSharedPrefs.putUseGraphQlGetAuserStatus(appStatus.useGraphQlGetAuserStatus)
    }

    private companion object {
        /** countryは常に"ja"を指定する */
        const val COUNTRY = "ja"
        /**
         * Sent together with COUNTRY in every app status request.
         */
        const val OS = "android"
    }
}
