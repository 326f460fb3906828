/*
 * BillingHelper calls it at most once for each purchase flow it launches.
 */
package com.obtarel.mj.billing;

/**
 * Told how a purchase flow ended; the purchase is null unless the result is a success.
 */
public interface OnPurchaseFinishedListener {
    void onPurchaseFinished(IabResult result, Purchase info);
}
