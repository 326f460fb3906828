package com.obtarel.mj.data.repository

import com.obtarel.mj.common.GeneralInfoProvider
import com.obtarel.mj.data.api.models.CommonDeviceInfo
import com.obtarel.mj.data.api.models.CommonUserInfo
import com.obtarel.mj.data.prefs.AndroidIdPrefs
import com.obtarel.mj.data.prefs.UserSharedPrefs
import java.util.TimeZone

/**
 * Builds the device block sent with requests; it suspends because the uid, uuid, adid and Android
 * ID are read from preferences. A missing adid becomes an empty string, while platform, language
 * and requireImageSize are fixed values, and the time zone is read at each call.
 */
suspend fun generateCommonDeviceInfo(
    userSharedPrefs: UserSharedPrefs,
    androidIdPrefs: AndroidIdPrefs,
    generalInfoProvider: GeneralInfoProvider
) = CommonDeviceInfo(
    uid = userSharedPrefs.fetchUid(),
    uuid = userSharedPrefs.fetchUuid(),
    adid = userSharedPrefs.fetchAdid().orEmpty(),
    androidId = androidIdPrefs.fetchAndroidId(),
    platform = "android",
    version = generalInfoProvider.osVersion,
    modelName = generalInfoProvider.modelName,
    bundle = generalInfoProvider.bundleId,
    appVer = generalInfoProvider.appVersion,
    appBuild = generalInfoProvider.appBuild,
    language = "ja",
    timeZone = TimeZone.getDefault().id,
    requireImageSize = "l"
)

/**
 * Always returns a CommonUserInfo built from its default values.
 */
fun generateCommonUserInfo() = CommonUserInfo()
