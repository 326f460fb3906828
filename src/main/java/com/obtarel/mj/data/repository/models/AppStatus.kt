/*
 * Immutable snapshot of app-wide switches taken at `time`; some flags are Boolean, others Int, and
 * isTestUser may be null.
 */
package com.obtarel.mj.data.repository.models

import java.util.Date

data class AppStatus(
    val time: Date,
    val indiesOn: Boolean,
    val isStoreOn: Int,
    val isAuserOn: Int,
    val isUnlockCoinOn: Int,
    val isAdOn: Int,
    val isTestUser: Int?,
    val isPeakTimeLogLimitOn: Boolean,
    val isIndiesUnlockCoinOn: Boolean,
    val forceUpdateRequired: Boolean,
    val useGraphQlGetAuserStatus: Boolean,
)
