/*
 * Holds one product's price as display text, its amount in micro-units, and its currency code.
 */
package com.obtarel.mj2.billing

data class BillingProduct(
    val productId: String,
    val price: String,
    val priceAmountMicros: Long,
    val currencyCode: String
)
