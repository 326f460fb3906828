/*
 * Defines KPI events for the featured top screen as data classes whose log property is a KpiLog
 * built at construction from a fixed "featured.top." actType, the actTime and the event's fields.
 * TapItem and TapLoadMoreButton also accept Int IDs through secondary constructors that widen them
 * to Long before delegating, so both call styles produce the same payload.
 */
package com.obtarel.mj2.logs.kpi.logs

object FeaturedTop {

    /**
     * 特集ページviewアクション
     *
     */
    data class Appear(
        val actTime: Long = System.currentTimeMillis() / 1000
    ) : KpiLogWrapper {
        override val log = KpiLog(
            actType = "featured.top.appear",
            actTime = actTime,
            payload = emptyMap(),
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

        // Without an item ID, -1 is logged
        constructor(
            sectionId: Int,
            mangaId: Int,
            actTime: Long = System.currentTimeMillis() / 1000,
        ) : this(sectionId.toLong(), mangaId.toLong(), -1L, actTime)

        /**
         * The payload holds the widened Long IDs, so TapItem(3, 42) logs section_id 3, manga_id 42
         * and item_id -1.
         */
        override val log = KpiLog(
            actType = "featured.top.tap_item",
            actTime = actTime,
            payload = mapOf(
                "section_id" to sectionId,
                "manga_id" to mangaId,
                "item_id" to itemId,
            )
        )
    }

    /**
     * 特集ページView More ボタンクリックアクション
     *
     * @param sectionId セクションID
     * @param actTime ログ時間
     */
    data class TapLoadMoreButton(
        val sectionId: Long,
        val actTime: Long = System.currentTimeMillis() / 1000,
    ) : KpiLogWrapper {

        /**
         * Widens an Int section ID to Long and keeps the caller's or the default actTime.
         */
        constructor(
            sectionId: Int,
            actTime: Long = System.currentTimeMillis() / 1000,
        ) : this(sectionId.toLong(), actTime)

        override val log = KpiLog(
            actType = "featured.top.tap_loadmore_button",
            actTime = actTime,
            payload = mapOf(
                "section_id" to sectionId,
            )
        )
    }
}
