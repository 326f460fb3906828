/*
 * Sealed set of billing states and outcomes, so a when over it can be exhaustive; data cases carry
 * a billing result or product list, while object cases carry nothing.
 */
package com.obtarel.mj2.billing

import com.android.billingclient.api.BillingResult

sealed class BillingStatus {
    data class Error(val billingResult: BillingResult): BillingStatus()
    data class SetupSuccess(val products: List<BillingProduct>): BillingStatus()
    data class RefreshSuccess(val products: List<BillingProduct>): BillingStatus()
    object VerifyErrorLogout: BillingStatus()
    object VerifyErrorOther: BillingStatus()
    object ConsumeSuccess: BillingStatus()
    object Init: BillingStatus()
    object StartingConnection: BillingStatus()
    object RefreshingConnection: BillingStatus()
}
