/*
 * The launch event, whose only parameter is the magazine segment, timestamped in epoch seconds
 * unless actTime is supplied.
 */
package com.obtarel.mj2.logs.kpi.logs

object RootLogs {
    data class Launch(val magazineSegment: Int, val actTime: Long = System.currentTimeMillis() / 1000) :
        KpiLogWrapper {
        override val log: KpiLog = KpiLog(
            "root.launch",
            actTime,
            mapOf("magazine_segment" to magazineSegment)
        )
    }
}
