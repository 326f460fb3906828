/*
 * Three my-menu tap events, each a data class that wraps a KpiLog with a fixed event name, no
 * parameters and a timestamp in seconds.
 */
package com.obtarel.mj2.logs.kpi.logs

object MyMenu {

    /**
     * The default truncates milliseconds to whole seconds (12999 ms gives 12). The log is built
     * once in the constructor, and Kotlin leaves body properties out of equals, so equality
     * compares only actTime.
     */
    data class TapPurchaseCoin(val actTime: Long = System.currentTimeMillis() / 1000) : KpiLogWrapper {
        override val log: KpiLog = KpiLog("my_menu.tap_purchase_coin", actTime, mapOf())
    }

    data class TapRegister(val actTime: Long = System.currentTimeMillis() / 1000) : KpiLogWrapper {
        override val log: KpiLog = KpiLog("my_menu.tap_register", actTime, mapOf())
    }

    data class TapBonusCoin(val actTime: Long = System.currentTimeMillis() / 1000) : KpiLogWrapper {
        override val log: KpiLog = KpiLog("my_menu.tap_bonus_coin", actTime, mapOf())
    }
}
