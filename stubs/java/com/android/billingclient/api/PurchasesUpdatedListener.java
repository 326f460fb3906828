// Stand-in for Google Play Billing (not reachable here): where a purchase flow reports its end.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
