/*
 * This logs each launch to KPI: a first launch sends the first-launch event and stores the current
 * time, and a later launch sends a launch log with the selected tab. On later launches it also
 * sends one Adjust event with uid and uuid when the stored first-launch time falls on the
 * returning day.
 */
package com.obtarel.mj2.home.home

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.obtarel.mj.data.repository.SystemRepository
import com.obtarel.mj.data.repository.UserRepository
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.logs.kpi.logs.MiscLogs
import com.obtarel.mj2.logs.kpi.logs.RootLogs
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import javax.inject.Inject

class SendLaunchLogsUseCase @Inject constructor(
    private val systemRepository: SystemRepository,
    private val userRepository: UserRepository,
    private val kpiLogger: KpiLogger,
    private val fetchSelectedTabUseCase: FetchSelectedTabUseCase
) {

    suspend operator fun invoke() {
        // A failed lookup counts as a later launch.
        val isFirstLaunch = systemRepository.isFirstLaunch().getOrNull() ?: false
        if (isFirstLaunch) {
            kpiLogger.send(MiscLogs.FirstLaunch())
            systemRepository.setFirstLaunchTime(System.currentTimeMillis())
        } else {
            val selectedTab = fetchSelectedTabUseCase()
            kpiLogger.send(RootLogs.Launch(selectedTab))
            // With no stored time, 0 maps to 1970, so the gap is far above 7 and no Adjust event
            // goes out.
            val firstLaunchTime = systemRepository.fetchFirstLaunchTime().getOrNull() ?: 0L
            val isReturnUser = isReturnUser(firstLaunchTime)
            val hasSentAdjustRRLog = systemRepository.fetchHasSendAdjustRREvent().getOrNull() ?: false
            if (isReturnUser && !hasSentAdjustRRLog) {
                val uid = userRepository.getUid()
                val uuid = userRepository.getUuid()
                sentAdjustRRLogs(uid, uuid)
                // Setting this flag after tracking keeps later launches from sending the event
                // again.
                systemRepository.setHasSendAdjustRREvent()
            }
        }
    }

    // A user counts as returning only on the seventh calendar day after the first launch.
    private fun isReturnUser(firstLaunchTime: Long): Boolean {
        val installDate = Instant.ofEpochMilli(firstLaunchTime).atZone(ZoneId.systemDefault()).toLocalDate()
        val today = LocalDate.now()
        // This counts calendar days in the device's zone: a first launch on the 1st gives 7 on the
        // 8th, and 8 on the 9th.
        val daysDiff = ChronoUnit.DAYS.between(installDate, today)
        return (daysDiff == 7L)
    }

    private fun sentAdjustRRLogs(uid: String, uuid: String) {
        val event = AdjustEvent("YOUR_ADJUST_EVENT_TOKEN")
        event.addCallbackParameter("uid", uid)
        event.addCallbackParameter("uuid", uuid)
        Adjust.trackEvent(event)
    }
}
