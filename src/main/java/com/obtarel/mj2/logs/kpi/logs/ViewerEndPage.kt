/*
 * Records viewer end-page actions as KpiLogWrapper data classes. Each builds its KpiLog at
 * construction from a fixed event name, a timestamp defaulting to the current Unix time in
 * seconds, and a manga or content id.
 */
package com.obtarel.mj2.logs.kpi.logs

object ViewerEndPage {
    /**
     * fav_on logs the favourite state that the caller passes in, as a boolean next to the manga
     * id.
     */
    data class TapFavButton(
        val mangaId: Long,
        val favOn: Boolean,
        val actTime: Long = System.currentTimeMillis() / 1000
    ) : KpiLogWrapper {
        override val log: KpiLog = KpiLog(
            "viewer_endpage.tap_fav_button",
            actTime,
            mapOf(
                "manga_id" to mangaId,
                "fav_on" to favOn
            )
        )
    }

    data class TapReadButton(val mangaId: Long, val actTime: Long = System.currentTimeMillis() / 1000) : KpiLogWrapper {
        override val log: KpiLog = KpiLog(
            "viewer_endpage.tap_read_button",
            actTime,
            mapOf("manga_id" to mangaId)
        )
    }

    data class TapShareButton(val mangaId: Long, val actTime: Long = System.currentTimeMillis() / 1000) : KpiLogWrapper {
        override val log: KpiLog = KpiLog(
            "viewer_endpage.tap_share_button",
            actTime,
            mapOf("manga_id" to mangaId)
        )
    }

    /**
     * Unlike the tap events, the view event is keyed by content_id instead of manga_id.
     */
    data class View(val contentId: Long, val actTime: Long = System.currentTimeMillis() / 1000) : KpiLogWrapper {
        override val log: KpiLog = KpiLog("viewer_endpage.view", actTime, mapOf("content_id" to contentId))
    }
}
