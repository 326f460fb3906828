/*
 * Sends a purchase's JSON and signature, with its SKU and the price of activity.selectedComics, to
 * the server's verify_purchase call. It counts the purchase as verified only when the call
 * succeeds and the body parses as a JSON object that has a "result" key. On success it marks the
 * volume purchased with the current time in seconds, saves it through activity.mDb, and shows the
 * bookshelf dialog on the UI thread; otherwise it shows a short toast. The API call blocks, so
 * run() must execute off the UI thread, while selectedComics is still set.
 */
package com.obtarel.mj;

import com.obtarel.mj.api.ApiClient;
import com.obtarel.mj.api.ApiResponse;
import com.obtarel.mj.billing.Purchase;
import com.obtarel.mj.model.Comics;
import com.obtarel.mj.model.PurchaseInfo;

import org.json.JSONObject;

// The server checks the volume's receipt; once it has, the volume is on the bookshelf
final class PurchaseProcessor implements Runnable {
    final StoreComicsActivity activity;
    final Purchase purchase;
    PurchaseProcessor(StoreComicsActivity activity, Purchase purchase) {
        this.activity = activity;
        this.purchase = purchase;
    }
    @Override
    public final void run() {
        Comics comics = activity.selectedComics;
        PurchaseInfo info = new PurchaseInfo();
        // The purchase JSON goes into a JSON string literal, as the coin purchases send it.
        info.setOriginalJson(purchase.getOriginalJson().replace("\"", "\\\""));
        info.setSignature(purchase.getSignature());
        ApiResponse response = ApiClient.getInstance().verifyPurchase(purchase.getSku(), comics.getPrice(), null, info);
        boolean verified;
        try {
            // The catch turns a body that does not parse as a JSON object into a failed check
            // instead of an uncaught exception.
            verified = response.isSuccess() && new JSONObject(response.getBody()).has("result");
        } catch (Exception e) {
            verified = false;
        }
        if (!verified) {
            activity.showShortToastMessage(R.string.temporarily_unavailable);
            return;
        }
        comics.setPurchased(true);
        // Seconds, the same unit as the other stored dates.
        comics.setPurchasedDate(System.currentTimeMillis() / 1000L);
        activity.mDb.updateComics(comics);
        // The dialog has to be built on the UI thread because run() executes on another thread.
        activity.runOnUiThread(() -> StoreComicsActivity.showOpenBookshelfDialog(activity));
    }
}
