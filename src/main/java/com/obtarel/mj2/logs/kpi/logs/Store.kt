/*
 * Builds the KPI log records for store search events. Each one holds a fixed actType, the event
 * time in epoch seconds and a payload.
 */
package com.obtarel.mj2.logs.kpi.logs

/**
 * 店頭関連のイベント
 */
object Store {

    data class TapSearchButton(val actTime: Long = System.currentTimeMillis() / 1000) : KpiLogWrapper {
        override val log =
            KpiLog(
                actType = "store.tap_search_button",
                actTime = actTime,
                payload = emptyMap()
            )
    }

    /**
     * The keyword is the only payload entry, while TapSearchButton sends an empty map.
     */
    data class ExecuteSearch(val keyword: String, val actTime: Long = System.currentTimeMillis() / 1000) : KpiLogWrapper {
        override val log =
            KpiLog(
                actType = "store.execute_search",
                actTime = actTime,
                payload = mapOf(
                    "keyword" to keyword
                )
            )
    }
}
