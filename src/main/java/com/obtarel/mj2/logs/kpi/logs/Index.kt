/*
 * Groups the index screen's analytics events. Each data class turns its fields into a KpiLog when
 * it is constructed, with a seconds-resolution timestamp that defaults to the moment of creation.
 */
package com.obtarel.mj2.logs.kpi.logs

object Index {
    data class Appear(
        val actTime: Long = System.currentTimeMillis() / 1000,
    ) : KpiLogWrapper {
        override val log: KpiLog = KpiLog(
            actType = "index.appear",
            actTime = actTime,
            payload = emptyMap()
        )
    }

    data class TapManga(
        val mangaId: Long,
        val actTime: Long = System.currentTimeMillis() / 1000,
    ) : KpiLogWrapper {
        override val log: KpiLog = KpiLog(
            actType = "index.tap_manga",
            actTime = actTime,
            payload = mapOf("manga_id" to mangaId)
        )
    }

    /**
     * With an empty payload, the JSON holds only act_type and act_time.
     */
    data class TapSearchInStore(
        val actTime: Long = System.currentTimeMillis() / 1000,
    ) : KpiLogWrapper {
        override val log: KpiLog = KpiLog(
            actType = "index.tap_search_in_store",
            actTime = actTime,
            payload = emptyMap()
        )
    }

    data class Search(
        val keyword: String,
        val actTime: Long = System.currentTimeMillis() / 1000
    ) : KpiLogWrapper {
        /**
         * The keyword is stored unchanged and becomes a JSON string value.
         */
        override val log: KpiLog = KpiLog(
            actType = "index.search",
            actTime = actTime,
            payload = mapOf("keyword" to keyword)
        )
    }
}
