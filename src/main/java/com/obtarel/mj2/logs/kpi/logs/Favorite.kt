/*
 * Defines the favorites-screen KPI events as data classes that each build a KpiLog from a fixed
 * actType, a timestamp and a payload map of their fields.
 */
package com.obtarel.mj2.logs.kpi.logs

object Favorite {

    /**
     * お気に入り作品表示ログ
     */
    data class Appear(
        val actTime: Long = System.currentTimeMillis() / 1000
    ) : KpiLogWrapper {
        /**
         * actTime defaults to epoch seconds by integer division, so 1_700_000_123_999 ms becomes
         * 1_700_000_123; the payload is empty.
         */
        override val log = KpiLog(
            actType = "favorite.appear",
            actTime = actTime,
            payload = emptyMap(),
        )
    }

    /**
     * お気に入り作品コンテンツクリックログ
     *
     * @param mangaId 作品ID
     * @param index インデックス
     */
    data class TapContent(
        val mangaId: Long,
        val index: Int,
        val actTime: Long = System.currentTimeMillis() / 1000
    ) : KpiLogWrapper {
        override val log = KpiLog(
            actType = "favorite.tap_content",
            actTime = actTime,
            payload = mapOf(
                "manga_id" to mangaId,
                "index" to index
            )
        )
    }

    data class TapDelete(
        val mangaId: Long,
        val actTime: Long = System.currentTimeMillis() / 1000
    ) : KpiLogWrapper {
        /**
         * Only the manga ID is sent; unlike tap_content, no index is logged.
         */
        override val log = KpiLog(
            actType = "favorite.tap_delete",
            actTime = actTime,
            payload = mapOf(
                "manga_id" to mangaId
            )
        )
    }
}
