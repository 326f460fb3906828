/*
 * Defines the history screen's analytics events. Each data class implements KpiLogWrapper by
 * building its KpiLog once, at construction. The default actTime is the current epoch time in
 * whole seconds, taken when the event object is created rather than when it is sent.
 */
package com.obtarel.mj2.logs.kpi.logs

object History {
    data class Appear(
        val actTime: Long = System.currentTimeMillis() / 1000,
    ) : KpiLogWrapper {
        override val log: KpiLog = KpiLog(
            actType = "history.appear",
            actTime = actTime,
            payload = emptyMap()
        )
    }

    data class TapContent(
        val mangaId: Long,
        val index: Int,
        val actTime: Long = System.currentTimeMillis() / 1000,
    ) : KpiLogWrapper {
        /**
         * index goes in as an Int, which KpiLog keeps because Int is a Number, so it becomes a
         * JSON number.
         */
        override val log: KpiLog = KpiLog(
            actType = "history.tap_content",
            actTime = actTime,
            payload = mapOf(
                "manga_id" to mangaId,
                "index" to index
            )
        )
    }

    data class TapDelete(
        val mangaId: Long,
        val actTime: Long = System.currentTimeMillis() / 1000,
    ) : KpiLogWrapper {
        override val log: KpiLog = KpiLog(
            actType = "history.tap_delete",
            actTime = actTime,
            payload = mapOf(
                "manga_id" to mangaId
            )
        )
    }
}
