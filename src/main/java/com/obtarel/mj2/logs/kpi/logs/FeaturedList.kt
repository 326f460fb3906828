/*
 * Defines KPI events for the featured list screen; each data class fills a KpiLog with a fixed
 * "featured.list." actType, its actTime and a payload keyed by snake_case field names.
 */
package com.obtarel.mj2.logs.kpi.logs

object FeaturedList {

    data class Appear(
        val sectionId: Long,
        val actTime: Long = System.currentTimeMillis() / 1000
    ) : KpiLogWrapper {
        override val log = KpiLog(
            actType = "featured.list.appear",
            actTime = actTime,
            payload = mapOf(
                "section_id" to sectionId,
            )
        )
    }

    /**
     * 特集ページviewAllアクション
     *
     * @param sectionId セクションID
     * @param mangaId マンガID
     * @param actTime ログ時間
     */
    data class TapItem(
        val sectionId: Long,
        val mangaId: Long,
        val itemId: Long,
        val actTime: Long = System.currentTimeMillis() / 1000,
    ) : KpiLogWrapper {
        /**
         * All three IDs go into the payload as Long values; unlike FeaturedTop.TapItem, there is
         * no Int overload here.
         */
        override val log = KpiLog(
            actType = "featured.list.tap_item",
            actTime = actTime,
            payload = mapOf(
                "section_id" to sectionId,
                "manga_id" to mangaId,
                "item_id" to itemId,
            )
        )
    }
}
