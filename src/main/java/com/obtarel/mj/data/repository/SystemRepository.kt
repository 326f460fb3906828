/*
 * Declares the system-level repository contract: client log reporting, first-launch flag and time,
 * app status, a one-time event flag and the selected tab ordinal.
 */
package com.obtarel.mj.data.repository

import com.obtarel.mj.data.repository.models.AppStatus

interface SystemRepository {
    suspend fun reportClientLog(logs: List<String>): Result<Unit>
    suspend fun isFirstLaunch(): Result<Boolean>
    suspend fun setFirstLaunch()
    suspend fun setFirstLaunchTime(timestamp: Long)
    suspend fun fetchFirstLaunchTime(): Result<Long>
    suspend fun fetchAppStatus(): Result<AppStatus>
    /**
     * A successful Result holding null is distinct from a failed Result here.
     */
    suspend fun fetchHasSendAdjustRREvent(): Result<Boolean?>
    suspend fun setHasSendAdjustRREvent()
    suspend fun fetchSelectedTab(): Result<Int?>
    suspend fun setSelectedTab(tabOrdinal: Int)
}
