/*
 * Reads and writes several user identifier strings through the injected SharedPrefs, with one
 * suspending get/put pair for each value, each under its own key. Every fetch returns whatever
 * nullable String the store yields; no fallback is applied here. The put methods overwrite the
 * value stored under that key.
 */
package com.obtarel.mj.data.prefs

import javax.inject.Inject

class UserSharedPrefsImpl @Inject constructor(
    private val sharedPrefs: SharedPrefs
): UserSharedPrefs {

    override suspend fun fetchMjToken(): String? = sharedPrefs.fetchString(SPK_MJ_TOKEN)

    override suspend fun putMjToken(token: String) = sharedPrefs.putString(SPK_MJ_TOKEN, token)

    override suspend fun fetchUid(): String? = sharedPrefs.fetchString(SPK_UID)

    override suspend fun putUid(uid: String) = sharedPrefs.putString(SPK_UID, uid)

    override suspend fun fetchUuid(): String? = sharedPrefs.fetchString(SPK_UUID)

    override suspend fun putUuid(uuid: String) = sharedPrefs.putString(SPK_UUID, uuid)

    override suspend fun fetchAdid(): String? = sharedPrefs.fetchString(SPK_ADVERTISING_ID)

    override suspend fun putAdid(adid: String) = sharedPrefs.putString(SPK_ADVERTISING_ID, adid)

    override suspend fun fetchAuserId(): String? = sharedPrefs.fetchString(SPK_AUSER_ID)

    override suspend fun putAuserId(auserId: String) = sharedPrefs.putString(SPK_AUSER_ID, auserId)

    // storage keys
    companion object {
        // Only SPK_UID, SPK_UUID and SPK_ADVERTISING_ID are public, so other code can use those
        // keys directly. The token and auser id keys stay private to this class.
        private const val SPK_MJ_TOKEN = "mjt"
        const val SPK_UID = "uid"
        const val SPK_UUID = "uuid"
        const val SPK_ADVERTISING_ID = "advertising_id"
        private const val SPK_AUSER_ID = "auser_id"
    }
}
