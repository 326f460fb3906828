/*
 * Builds the KPI log for a tap on a magazine pager segment, sending the Item's string value under
 * "item".
 */
package com.obtarel.mj2.logs.kpi.logs

object Magazine {

    data class TapPagerSegment(
        val item: Item,
        val actTime: Long = System.currentTimeMillis() / 1000
    ) : KpiLogWrapper {
        override val log: KpiLog = KpiLog(
            actType = "magazine.tap_pager_segment",
            actTime = actTime,
            payload = mapOf(
                "item" to item.value
            )
        )

        /**
         * The value, not the constant name, goes into the payload.
         */
        enum class Item(val value: String) {
            Feature("feature"),
            Updated("updated")
        }
    }

}
