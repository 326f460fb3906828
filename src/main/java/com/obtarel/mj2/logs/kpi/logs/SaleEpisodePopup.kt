/*
 * Builds the KPI log records for the sale episode popup: one for the view and one for each of four
 * taps. Each class builds its KpiLog once, when the object is created. The log has a fixed
 * actType, and its payload holds only content_id.
 */
package com.obtarel.mj2.logs.kpi.logs

object SaleEpisodePopup {
    /**
     * When no actTime is passed, it is set to whole seconds since the epoch at creation;
     * 1,700,000,000,999 ms gives 1,700,000,000.
     */
    data class View(val contentId: Long, val actTime: Long = System.currentTimeMillis() / 1000) : KpiLogWrapper {
        /**
         * Because log is declared in the class body, data-class equals and hashCode ignore it,
         * while copy rebuilds it from the copied values.
         */
        override val log = KpiLog(actType = "sale_episode_popup.view", actTime = actTime, payload = mapOf("content_id" to contentId))
    }
    data class TapCancel(val contentId: Long, val actTime: Long = System.currentTimeMillis() / 1000) : KpiLogWrapper {
        override val log = KpiLog(actType = "sale_episode_popup.tap_cancel", actTime = actTime, payload = mapOf("content_id" to contentId))
    }
    data class TapFreeRental(val contentId: Long, val actTime: Long = System.currentTimeMillis() / 1000) : KpiLogWrapper {
        override val log = KpiLog(actType = "sale_episode_popup.tap_free_rental", actTime = actTime, payload = mapOf("content_id" to contentId))
    }
    data class TapMovieRental(val contentId: Long, val actTime: Long = System.currentTimeMillis() / 1000) : KpiLogWrapper {
        override val log = KpiLog(actType = "sale_episode_popup.tap_movie_rental", actTime = actTime, payload = mapOf("content_id" to contentId))
    }
    data class TapPurchase(val contentId: Long, val actTime: Long = System.currentTimeMillis() / 1000) : KpiLogWrapper {
        override val log = KpiLog(actType = "sale_episode_popup.tap_purchase", actTime = actTime, payload = mapOf("content_id" to contentId))
    }
}
