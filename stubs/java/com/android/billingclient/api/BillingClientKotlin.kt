// Stand-in for Google Play Billing's Kotlin extensions (billing-ktx; no store is reachable here):
// the suspend forms of the lookups and the consume that the app calls.
package com.android.billingclient.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    withContext(Dispatchers.IO) { lookUpProducts(params) }

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    withContext(Dispatchers.IO) { listOwned(params) }

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult =
    withContext(Dispatchers.IO) { ConsumeResult(consumeOwned(params), params.purchaseToken) }
