/*
 * Maps the raw app-status API result to the AppStatus model, turning the timestamp into a Date and
 * integer flags into booleans.
 */
package com.obtarel.mj.data.repository

import com.obtarel.mj.data.api.models.GetAppStatusResult
import com.obtarel.mj.data.repository.models.AppStatus
import java.util.Date

/**
 * Flags compared with == 1 are true only for exactly 1, so 2 gives false. indies.unlockCoinOn uses
 * != 0, so 2 gives true. The store, auser, unlock and ad flags and isTestUser pass through
 * unchanged.
 */
fun GetAppStatusResult.toAppStatus(): AppStatus {
    return AppStatus(
        time = Date(time * 1000),
        indiesOn = indiesOn == 1,
        isStoreOn = store.store_on,
        isAuserOn = auser.auserOn,
        isUnlockCoinOn = unlock.unlockCoinOn,
        isAdOn = ad.adOn,
        isTestUser = isTestUser,
        isPeakTimeLogLimitOn = peakTimeLogLimitOn == 1,
        isIndiesUnlockCoinOn = indies.unlockCoinOn != 0,
        forceUpdateRequired = forceUpdate.required == 1,
        useGraphQlGetAuserStatus = useGraphqlGetAuserStatus == 1,
    )
}
