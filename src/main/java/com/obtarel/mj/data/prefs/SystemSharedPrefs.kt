/*
 * Declares suspend getter and setter pairs for app-wide flags and settings. Each getter's nullable
 * result lets a caller tell a value that was never stored from a stored one. Similar-looking
 * on/off flags differ in type, so callers must use each pair's own type.
 */
package com.obtarel.mj.data.prefs

interface SystemSharedPrefs {
    /**
     * The ad, auser, store and unlock coin flags are Int, while indies and indies unlock coin are
     * Boolean; what each Int means is left to callers.
     */
    suspend fun fetchAdOn(): Int?

    suspend fun putAdOn(value: Int)

    suspend fun fetchAuserOn(): Int?

    suspend fun putAuserOn(value: Int)

    suspend fun fetchFirstLaunchFlag(): Boolean?

    suspend fun putFirstLaunchFlag(value: Boolean)

    suspend fun fetchFirstLaunchTime(): Long?

    suspend fun putFirstLaunchTime(value: Long)

    suspend fun fetchForceUpdatedRequired(): Boolean?

    suspend fun putForceUpdatedRequired(value: Boolean)

    suspend fun fetchHasSentAdjustRREvent(): Boolean?

    suspend fun putHasSentAdjustRREvent(value: Boolean)

    suspend fun fetchIndiesOn(): Boolean?

    suspend fun putIndiesOn(value: Boolean)

    /**
     * The test-user flag is an Int despite its "is" name.
     */
    suspend fun fetchIsTestUser(): Int?

    suspend fun putIsTestUser(value: Int)

    /**
     * The implementation maps a missing value to false, so this never yields null there.
     */
    suspend fun fetchIsUnderMaintenance(): Boolean?

    suspend fun putIsUnderMaintenance(value: Boolean)

    /**
     * Only a plain Int is stored; any mapping from it to a tab is done by the caller.
     */
    suspend fun fetchSelectedTab(): Int?

    suspend fun putSelectedTab(tabOrdinal: Int)

    suspend fun fetchStoreOn(): Int?

    suspend fun putStoreOn(value: Int)

    suspend fun fetchUnlockCoinOn(): Int?

    suspend fun putUnlockCoinOn(value: Int)

    suspend fun fetchIndiesUnlockCoinOn(): Boolean?

    suspend fun putIndiesUnlockCoinOn(value: Boolean)

    suspend fun fetchUseGraphQlGetAuserStatus(): Boolean?

    suspend fun putUseGraphQlGetAuserStatus(value: Boolean)
}
