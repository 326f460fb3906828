/*
 * Builds the KPI log records for taps on the share icon and on a share post of the episode unlock
 * page. Both classes use the same payload shape, from plus content_id, and differ only in actType.
 */
package com.obtarel.mj2.logs.kpi.logs

object UnlockPage {
    /**
     * エピソード解放ページにおいて、シェアアイコンをタップした時に送信する
     */
    data class TapShare(
        val from: String,
        val contentId: Long,
        val actTime: Long = System.currentTimeMillis() / 1000
    ) : KpiLogWrapper {
        /**
         * The value of from goes into the payload unchanged, because nothing here checks or limits
         * it.
         */
        override val log =
            KpiLog(
                actType = "unlock_page.tap_share",
                actTime = actTime,
                payload = mapOf(
                    "from" to from,
                    "content_id" to contentId
                )
            )
    }

    /**
     * エピソード解放ページにおいて、シェアポストをタップした時に送信する
     */
    data class TapSharePost(
        val from: String,
        val contentId: Long,
        val actTime: Long = System.currentTimeMillis() / 1000
    ) : KpiLogWrapper {
        override val log =
            KpiLog(
                actType = "unlock_page.tap_share_post",
                actTime = actTime,
                payload = mapOf(
                    "from" to from,
                    "content_id" to contentId
                )
            )
    }
}
