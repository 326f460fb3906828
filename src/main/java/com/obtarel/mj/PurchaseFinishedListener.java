/*
 * A billing callback that passes only a successful result with a non-null purchase to
 * StoreComicsActivity.processPurchase. Failures and cancels end silently.
 */
package com.obtarel.mj;

import com.obtarel.mj.billing.IabResult;
import com.obtarel.mj.billing.OnPurchaseFinishedListener;
import com.obtarel.mj.billing.Purchase;

// A finished purchase of a volume goes to the server; any other end is left as it is
final class PurchaseFinishedListener implements OnPurchaseFinishedListener {
    final StoreComicsActivity activity;
    PurchaseFinishedListener(StoreComicsActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onPurchaseFinished(IabResult result, Purchase info) {
        // The null check means processPurchase never gets a missing purchase, even when the result
        // reports success.
        if (result.isSuccess() && info != null) {
            StoreComicsActivity.processPurchase(activity, info);
        }
    }
}
