/*
 * When billing setup fails, shows the temporarily_unavailable short toast on the store screen; a
 * successful setup does nothing here and leaves the screen as it was.
 */
package com.obtarel.mj;

import com.obtarel.mj.billing.BillingHelper;
import com.obtarel.mj.billing.IabResult;

// Without billing the store screen can show the volumes but not sell them
final class BillingSetupListener implements BillingHelper.OnSetupFinishedListener {
    final StoreComicsActivity activity;
    BillingSetupListener(StoreComicsActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onSetupFinished(IabResult result) {
        if (result.isFailure()) {
            activity.showShortToastMessage(R.string.temporarily_unavailable);
        }
    }
}
