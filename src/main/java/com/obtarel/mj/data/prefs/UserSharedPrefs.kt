package com.obtarel.mj.data.prefs

/**
 * A centralised access point to shared_prefs to access
 * and stash the user's various tokens
 */
interface UserSharedPrefs {

    /**
     * Every fetch returns null when its value has never been stored.
     */
    suspend fun fetchMjToken(): String?

    suspend fun putMjToken(token: String)

    suspend fun fetchUid(): String?

    suspend fun putUid(uid: String)

    suspend fun fetchUuid(): String?

    suspend fun putUuid(uuid: String)

    suspend fun fetchAdid(): String?

    suspend fun putAdid(adid: String)

    suspend fun fetchAuserId(): String?

    suspend fun putAuserId(auserId: String)
}
