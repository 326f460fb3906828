/*
 * Builds the MiscLogs.AndroidDebug entries that trace the billing flow step by step. Every builder
 * returns a new event whose params map holds the caller's logTag under class and the billing step
 * under method, and most of them add a state text. Nested objects group the builders by the step
 * they describe. Nothing is sent or stored here, so the caller decides whether and when an event
 * is logged. Two builders also turn a set of billing purchases into a single string.
 */
package com.obtarel.mj2.billing

import com.android.billingclient.api.PurchasesResult
import com.obtarel.mj2.logs.kpi.logs.MiscLogs

/**
 * Stateless holder; each call builds a new map, so no two events share params.
 */
object BillingDebugLog {

    /**
     * Events whose method value is purchase, one per outcome or stage of a purchase attempt.
     */
    object Purchase {
        /**
         * Carries the billing response code in the state text, e.g. code 6 gives other error 6.
         */
        fun errorOther(logTag: String, code: Int): MiscLogs.AndroidDebug {
            return MiscLogs.AndroidDebug(
                params = hashMapOf(
                    "class" to logTag,
                    "method" to "purchase",
                    "state" to "other error $code"
                )
            )
        }

        /**
         * This error state names the response constant as text rather than carrying a numeric
         * code.
         */
        fun itemAlreadyOwned(logTag: String): MiscLogs.AndroidDebug {
            return MiscLogs.AndroidDebug(
                params = hashMapOf(
                    "class" to logTag,
                    "method" to "purchase",
                    "state" to "error ITEM_ALREADY_OWNED"
                )
            )
        }

        fun itemUnavailable(logTag: String): MiscLogs.AndroidDebug {
            return MiscLogs.AndroidDebug(
                params = hashMapOf(
                    "class" to logTag,
                    "method" to "purchase",
                    "state" to "error ITEM_UNAVAILABLE"
                )
            )
        }

        fun userCancelledPurchase(logTag: String): MiscLogs.AndroidDebug {
            return MiscLogs.AndroidDebug(
                params = hashMapOf(
                    "class" to logTag,
                    "method" to "purchase",
                    "state" to "user cancelled purchase"
                )
            )
        }

        /**
         * fetchingSkuDetails appears in three objects; only the method value tells the call sites
         * apart.
         */
        fun fetchingSkuDetails(logTag: String): MiscLogs.AndroidDebug {
            return MiscLogs.AndroidDebug(
                params = hashMapOf(
                    "class" to logTag,
                    "method" to "purchase",
                    "state" to "fetching sku details"
                )
            )
        }

        fun launchingBillingFlow(logTag: String): MiscLogs.AndroidDebug {
            return MiscLogs.AndroidDebug(
                params = hashMapOf(
                    "class" to logTag,
                    "method" to "purchase",
                    "state" to "launching billing flow"
                )
            )
        }

        fun clearingUnverifiedProductId(logTag: String): MiscLogs.AndroidDebug {
            return MiscLogs.AndroidDebug(
                params = hashMapOf(
                    "class" to logTag,
                    "method" to "purchase",
                    "state" to "clearing unverified product id"
                )
            )
        }
    }

    /**
     * Has no state key, only class and method, so the event records just that the call happened.
     */
    fun onCleared(logTag: String): MiscLogs.AndroidDebug {
        return MiscLogs.AndroidDebug(
            params = hashMapOf(
                "class" to logTag,
                "method" to "onCleared"
            )
        )
    }

    /**
     * startConnectionWith events; the first builder has no state key and the rest add the stage
     * reached.
     */
    object StartConnectionWith {
        fun startConnectionWith(logTag: String): MiscLogs.AndroidDebug {
            return MiscLogs.AndroidDebug(
                params = hashMapOf(
                    "class" to logTag,
                    "method" to "startConnectionWith"
                )
            )
        }

        fun fetchingSkuDetails(logTag: String): MiscLogs.AndroidDebug {
            return MiscLogs.AndroidDebug(
                params = hashMapOf(
                    "class" to logTag,
                    "method" to "startConnectionWith",
                    "state" to "fetching sku details"
                )
            )
        }

        fun initFinished(logTag: String): MiscLogs.AndroidDebug {
            return MiscLogs.AndroidDebug(
                params = hashMapOf(
                    "class" to logTag,
                    "method" to "startConnectionWith",
                    "state" to "init finished"
                )
            )
        }

        /**
         * The state is built by concatenation, e.g. responseCode 3 gives init failed (code=3).
         */
        fun initFailed(logTag: String, responseCode: Int): MiscLogs.AndroidDebug {
            return MiscLogs.AndroidDebug(
                params = hashMapOf(
                    "class" to logTag,
                    "method" to "startConnectionWith",
                    "state" to "init failed (code=" + responseCode + ")"
                )
            )
        }
    }

    /**
     * Events for checkUnfinishedPurchases, covering the query, verification, consumption and the
     * lookup of product details.
     */
    object CheckUnfinishedPurchases {
        fun checkUnfinishedPurchases(logTag: String): MiscLogs.AndroidDebug {
            return MiscLogs.AndroidDebug(
                params = hashMapOf(
                    "class" to logTag,
                    "method" to "checkUnfinishedPurchases",
                    "state" to "checking for unfinished purchases"
                )
            )
        }

        fun verifyingPurchase(logTag: String): MiscLogs.AndroidDebug {
            return MiscLogs.AndroidDebug(
                params = hashMapOf(
                    "class" to logTag,
                    "method" to "checkUnfinishedPurchases",
                    "state" to "verifying purchase"
                )
            )
        }

        /**
         * The text matches the onPurchasesUpdated variant except for the trailing period there, so
         * exact-text searches treat the two as different.
         */
        fun noPurchases(logTag: String): MiscLogs.AndroidDebug {
            return MiscLogs.AndroidDebug(
                params = hashMapOf(
                    "class" to logTag,
                    "method" to "checkUnfinishedPurchases",
                    "state" to "no purchased purchases"
                )
            )
        }

        fun consumingProduct(logTag: String): MiscLogs.AndroidDebug {
            return MiscLogs.AndroidDebug(
                params = hashMapOf(
                    "class" to logTag,
                    "method" to "checkUnfinishedPurchases",
                    "state" to "consuming product"
                )
            )
        }

        fun fetchingSkuDetails(logTag: String): MiscLogs.AndroidDebug {
            return MiscLogs.AndroidDebug(
                params = hashMapOf(
                    "class" to logTag,
                    "method" to "checkUnfinishedPurchases",
                    "state" to "fetching sku details"
                )
            )
        }

        /**
         * Stores the product under billing_product instead of state, using its toString output.
         */
        fun billingProduct(logTag: String, billingProduct: BillingProduct): MiscLogs.AndroidDebug {
            return MiscLogs.AndroidDebug(
                params = hashMapOf(
                    "class" to logTag,
                    "method" to "checkUnfinishedPurchases",
                    "billing_product" to "$billingProduct"
                )
            )
        }

        /**
         * Reads the code from the result's billingResult, e.g. code 2 gives queryPurchasesAsync
         * failed (code=2).
         */
        fun queryPurchasesFailed(logTag: String, purchasesResult: PurchasesResult): MiscLogs.AndroidDebug {
            return MiscLogs.AndroidDebug(
                params = hashMapOf(
                    "class" to logTag,
                    "method" to "checkUnfinishedPurchases",
                    "state" to "queryPurchasesAsync failed (code=" + purchasesResult.billingResult.responseCode + ")"
                )
            )
        }

        /**
         * Records every purchase in the result as one bracketed string under purchases, with no
         * state key.
         */
        fun purchases(logTag: String, purchasesResult: PurchasesResult): MiscLogs.AndroidDebug {
            val params = hashMapOf<String, Any>(
                "class" to logTag,
                "method" to "checkUnfinishedPurchases"
            )

            // purchases
            val purchasesStr = if (purchasesResult.purchasesList.isEmpty()) {
                "[]"
            } else {
                "[" + purchasesResult.purchasesList.map {
                    // Only double quotes are escaped, so a purchase JSON {"a":1} becomes
                    // {\"a\":1}.
                    val escaped = it.originalJson.replace("\"", "\\\"")
                    "$escaped"
                }.reduceRight { purchase, acc ->
                    "$purchase, $acc"
                } + "]"
            }
            // reduceRight joins from the right but keeps list order, so JSON X then Y gives [X,
            // Y]. An empty list never reaches reduceRight, which throws on an empty list.
            params["purchases"] = purchasesStr

            return MiscLogs.AndroidDebug(params = params)
        }
    }

    /**
     * Same shape as CheckUnfinishedPurchases but tagged onPurchasesUpdated, with no builder for a
     * failed query.
     */
    object OnPurchasesUpdated {
        fun verifyingPurchase(logTag: String): MiscLogs.AndroidDebug {
            return MiscLogs.AndroidDebug(
                params = hashMapOf(
                    "class" to logTag,
                    "method" to "onPurchasesUpdated",
                    "state" to "verifying purchase"
                )
            )
        }

        fun fetchingSkuDetails(logTag: String): MiscLogs.AndroidDebug {
            return MiscLogs.AndroidDebug(
                params = hashMapOf(
                    "class" to logTag,
                    "method" to "onPurchasesUpdated",
                    "state" to "fetching sku details"
                )
            )
        }

        fun noPurchases(logTag: String): MiscLogs.AndroidDebug {
            return MiscLogs.AndroidDebug(
                params = hashMapOf(
                    "class" to logTag,
                    "method" to "onPurchasesUpdated",
                    "state" to "no purchased purchases."
                )
            )
        }

        fun consumingProduct(logTag: String): MiscLogs.AndroidDebug {
            return MiscLogs.AndroidDebug(
                params = hashMapOf(
                    "class" to logTag,
                    "method" to "onPurchasesUpdated",
                    "state" to "consuming product"
                )
            )
        }

        fun billingProduct(logTag: String, billingProduct: BillingProduct): MiscLogs.AndroidDebug {
            return MiscLogs.AndroidDebug(
                params = hashMapOf(
                    "class" to logTag,
                    "method" to "onPurchasesUpdated",
                    "billing_product" to "$billingProduct"
                )
            )
        }

        /**
         * Accepts a nullable list and keeps null apart from empty: null gives the text null, and
         * an empty list gives [].
         */
        fun onPurchasesUpdated(
            logTag: String,
            purchases: List<com.android.billingclient.api.Purchase>?
        ): MiscLogs.AndroidDebug {
            val params = hashMapOf<String, Any>(
                "class" to logTag,
                "method" to "onPurchasesUpdated"
            )

            // purchases
            val purchasesStr = if (purchases == null) {
                "null"
            } else if (purchases.isEmpty()) {
                "[]"
            } else {
                "[" + purchases.map {
                    // Same escaping and joining as in CheckUnfinishedPurchases.purchases, so two
                    // purchases log as [first, second].
                    val escaped = it.originalJson.replace("\"", "\\\"")
                    "$escaped"
                }.reduceRight { purchase, acc ->
                    "$purchase, $acc"
                } + "]"
            }
            params["purchases"] = purchasesStr

            return MiscLogs.AndroidDebug(params = params)
        }
    }
}
