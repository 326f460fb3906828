/*
 * Builds KPI log records for a coin purchase: StartPurchase records its start and FinishPurchase
 * its outcome. Each one exposes, through KpiLogWrapper, a KpiLog holding an event name, a seconds
 * timestamp and a parameter map keyed by product_id.
 */
package com.obtarel.mj2.logs.kpi.logs

object Coin {
    data class StartPurchase(
        val productId: String,
        val actTime: Long = System.currentTimeMillis() / 1000
    ) : KpiLogWrapper {
        /**
         * The log is built once, at construction, from the productId and actTime given then.
         */
        override val log = KpiLog(
            "coin.start_purchase",
            actTime,
            mapOf("product_id" to productId)
        )
    }

    data class FinishPurchase(
        val productId: String,
        val result: Result,
        val actTime: Long = System.currentTimeMillis() / 1000
    ) : KpiLogWrapper {
        override val log = KpiLog(
            "coin.finish_purchase",
            actTime,
            mapOf(
                "product_id" to productId,
                "result" to result.value
            )
        )

        /**
         * Only value is written under the result key, not the enum constant name.
         */
        enum class Result(val value: String) {
            Success("success"),
            Failure("failure"),
            Cancel("cancel")
        }

        companion object {
            /**
             * These factories leave actTime at its default, so the timestamp is taken when the
             * factory is called.
             */
            fun success(productId: String) = FinishPurchase(productId, Result.Success)

            fun failure(productId: String) = FinishPurchase(productId, Result.Failure)

            fun cancel(productId: String) = FinishPurchase(productId, Result.Cancel)
        }
    }
}
