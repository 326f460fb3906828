/*
 * Maps each system setting to one fixed key and forwards it to a SharedPrefs store, choosing the
 * typed fetch or put that matches the setting. No values are cached, so each call reads or writes
 * the store directly. Through SharedPrefsImpl, a missing key comes back as null and every put is
 * committed before returning. The maintenance flag is the one getter that replaces null with a
 * value.
 */
package com.obtarel.mj.data.prefs

import javax.inject.Inject

class SystemSharedPrefsImpl @Inject constructor(private val sharedPrefs: SharedPrefs) :
    SystemSharedPrefs {

    /**
     * These strings are the names the values are persisted under; changing one leaves values saved
     * under the old key unread.
     */
    companion object {
        private const val SPK_AD_ON = "ad_on"
        private const val SPK_AUSER_ON = "auser_on"
        /**
         * This key stores a Boolean, while the separate time key stores a Long.
         */
        private const val SPK_FIRST_LAUNCH = "first_launch"
        private const val SPK_FIRST_LAUNCH_TIME = "first_launch_time"
        private const val SPK_FORCE_UPDATE_REQUIRED = "force_update_required"
        private const val SPK_HAS_SENT_ADJUST_RR_EVENT = "has_sent_adjust_rr_event"
        private const val SPK_INDIES_ON = "indies_on"
        private const val SPK_INDIES_UNLOCK_COIN_ON = "indies_unlock_coin_on"
        private const val SPK_IS_TEST_USER = "is_test_user"
        private const val SPK_SERVER_UNDER_MAINTENANCE = "server_under_maintenance"
        /**
         * The selected tab is persisted under this key despite the different name used by its
         * getter and setter.
         */
        private const val SPK_SEGMENT_CTRL_INDEX = "segment_ctrl_index"
        private const val SPK_STORE_ON = "store_on"
        private const val SPK_UNLOCK_COIN_ON = "unlock_coin_on"
        /**
         * The key string is shorter than the constant name; the stored name is "use_graph_ql".
         */
        private const val USE_GRAPH_QL_GET_AUSER_STATUS = "use_graph_ql"
    }

    override suspend fun fetchAdOn(): Int? {
        // Null here means the ad setting was never written; no default is applied.
        return sharedPrefs.fetchInt(SPK_AD_ON)
    }

    override suspend fun putAdOn(value: Int) {
        sharedPrefs.putInt(SPK_AD_ON, value)
    }

    override suspend fun fetchAuserOn(): Int? {
        return sharedPrefs.fetchInt(SPK_AUSER_ON)
    }

    override suspend fun putAuserOn(value: Int) {
        sharedPrefs.putInt(SPK_AUSER_ON, value)
    }

    override suspend fun fetchFirstLaunchFlag(): Boolean? {
        return sharedPrefs.fetchBoolean(SPK_FIRST_LAUNCH)
    }

    override suspend fun putFirstLaunchFlag(value: Boolean) {
        sharedPrefs.putBoolean(SPK_FIRST_LAUNCH, value)
    }

    override suspend fun fetchFirstLaunchTime(): Long? {
        // Null until putFirstLaunchTime has been called once.
        return sharedPrefs.fetchLong(SPK_FIRST_LAUNCH_TIME)
    }

    override suspend fun putFirstLaunchTime(value: Long) {
        sharedPrefs.putLong(SPK_FIRST_LAUNCH_TIME, value)
    }

    override suspend fun fetchForceUpdatedRequired(): Boolean? {
        return sharedPrefs.fetchBoolean(SPK_FORCE_UPDATE_REQUIRED)
    }

    override suspend fun putForceUpdatedRequired(value: Boolean) {
        sharedPrefs.putBoolean(SPK_FORCE_UPDATE_REQUIRED, value)
    }

    override suspend fun fetchHasSentAdjustRREvent(): Boolean? {
        return sharedPrefs.fetchBoolean(SPK_HAS_SENT_ADJUST_RR_EVENT)
    }

    override suspend fun putHasSentAdjustRREvent(value: Boolean) {
        sharedPrefs.putBoolean(SPK_HAS_SENT_ADJUST_RR_EVENT, value)
    }

    override suspend fun fetchIndiesOn(): Boolean? {
        return sharedPrefs.fetchBoolean(SPK_INDIES_ON)
    }

    override suspend fun putIndiesOn(value: Boolean) {
        sharedPrefs.putBoolean(SPK_INDIES_ON, value)
    }

    override suspend fun fetchIsTestUser(): Int? {
        // Each key is read and written with one type only; reading a SharedPreferences key as
        // another type throws.
        return sharedPrefs.fetchInt(SPK_IS_TEST_USER)
    }

    override suspend fun putIsTestUser(value: Int) {
        sharedPrefs.putInt(SPK_IS_TEST_USER, value)
    }

    override suspend fun fetchIsUnderMaintenance(): Boolean? {
        // The elvis turns a missing entry into false, so before any write the server is treated as
        // not under maintenance.
        return sharedPrefs.fetchBoolean(SPK_SERVER_UNDER_MAINTENANCE) ?: false
    }

    override suspend fun putIsUnderMaintenance(value: Boolean) {
        sharedPrefs.putBoolean(SPK_SERVER_UNDER_MAINTENANCE, value)
    }

    override suspend fun fetchSelectedTab(): Int? {
        return sharedPrefs.fetchInt(SPK_SEGMENT_CTRL_INDEX)
    }

    override suspend fun putSelectedTab(tabOrdinal: Int) {
        sharedPrefs.putInt(SPK_SEGMENT_CTRL_INDEX, tabOrdinal)
    }

    override suspend fun fetchStoreOn(): Int? {
        return sharedPrefs.fetchInt(SPK_STORE_ON)
    }

    override suspend fun putStoreOn(value: Int) {
        sharedPrefs.putInt(SPK_STORE_ON, value)
    }

    override suspend fun fetchUnlockCoinOn(): Int? {
        return sharedPrefs.fetchInt(SPK_UNLOCK_COIN_ON)
    }

    override suspend fun putUnlockCoinOn(value: Int) {
        sharedPrefs.putInt(SPK_UNLOCK_COIN_ON, value)
    }

    override suspend fun fetchIndiesUnlockCoinOn(): Boolean? {
        return sharedPrefs.fetchBoolean(SPK_INDIES_UNLOCK_COIN_ON)
    }

    override suspend fun putIndiesUnlockCoinOn(value: Boolean) {
        sharedPrefs.putBoolean(SPK_INDIES_UNLOCK_COIN_ON, value)
    }

    override suspend fun fetchUseGraphQlGetAuserStatus(): Boolean? {
        return sharedPrefs.fetchBoolean(USE_GRAPH_QL_GET_AUSER_STATUS)
    }

    override suspend fun putUseGraphQlGetAuserStatus(value: Boolean) {
        sharedPrefs.putBoolean(USE_GRAPH_QL_GET_AUSER_STATUS, value)
    }
}
