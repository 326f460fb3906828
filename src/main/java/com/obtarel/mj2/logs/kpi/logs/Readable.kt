/*
 * Events for the readable screen, each wrapping a KpiLog timestamped in epoch seconds at
 * construction; the tap events also record the manga and position involved.
 */
package com.obtarel.mj2.logs.kpi.logs

object Readable {

    data class Appear(val actTime: Long = System.currentTimeMillis() / 1000) : KpiLogWrapper {
        override val log: KpiLog = KpiLog("readable.appear", actTime, mapOf())
    }

    data class TapDelete(val mangaId: Long, val actTime: Long = System.currentTimeMillis() / 1000) : KpiLogWrapper {
        override val log: KpiLog = KpiLog(
            "readable.tap_delete",
            actTime,
            mapOf("manga_id" to mangaId)
        )
    }

    data class TapContent(
        val mangaId: Long,
        val index: Int,
        val actTime: Long = System.currentTimeMillis() / 1000
    ) : KpiLogWrapper {
        /**
         * Both values go into the parameter map under snake_case keys; index is stored exactly as
         * given, with no range check here.
         */
        override val log: KpiLog = KpiLog(
            "readable.tap_content",
            actTime,
            mapOf("manga_id" to mangaId, "index" to index)
        )
    }
}
