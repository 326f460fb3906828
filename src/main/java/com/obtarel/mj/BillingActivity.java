/*
 * Gives coin-selling screens one billing helper per activity. onCreate builds it with the
 * base64EncodedPublicKey string, initializes it and starts setup, and every later answer is routed
 * to the four abstract hooks. Subclasses query prices, buy and consume through the final methods
 * once setup is done. Preference keys track the purchase flow: "pending_pid" is cleared on unpaid
 * endings, "unconsumed_pid" is set before a consume, and "auser_id" is stored after a good token
 * check.
 */
package com.obtarel.mj;

import android.os.Bundle;
import android.webkit.CookieManager;

import com.obtarel.mj.api.ApiClient;
import com.obtarel.mj.api.ApiResponse;
import com.obtarel.mj.billing.BillingHelper;
import com.obtarel.mj.billing.IabResult;
import com.obtarel.mj.billing.Inventory;
import com.obtarel.mj.billing.Purchase;
import com.obtarel.mj.common.CookieStringKt;
import com.obtarel.mj.net.Resources;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the screens that sell coins: sets up the billing helper with the app's public key and
 * hands what it answers to the hooks below. The hooks run on the main thread.
 */
public abstract class BillingActivity extends BaseActivity {

    /**
     * Null until onCreate runs, and every final method below goes through it.
     */
    BillingHelper billingHelper;
    /**
     * Holds every requestToken subscription so onDestroy can cancel them, which keeps a late
     * server answer from reaching a destroyed screen.
     */
    private final CompositeSubscription tokenSubscriptions = new CompositeSubscription();

    /** Billing is ready (or failed to get ready). */
    abstract void onInventoryRestored(IabResult result);

    /** A purchase flow ended; info is null unless it succeeded. */
    abstract void onPurchaseFinished(IabResult result, Purchase info);

    /** A query of products and owned purchases ended; lastResponseCode is the one it was asked with. */
    abstract void onInventoryLoaded(IabResult result, Inventory inventory, int lastResponseCode);

    /** A consume ended; info is null when nothing of that product was owned. */
    abstract void onPurchaseConsumed(Purchase info, IabResult result);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key comes from a string resource; the helper is built, initialized and set up in
        // this order on every onCreate, including after a configuration change.
        billingHelper = new BillingHelper(this, getString(R.string.base64EncodedPublicKey));
        billingHelper.initialize();
        billingHelper.startSetup(result -> {
            // A setup answer that arrives after isActivityDead reports true is dropped, so no hook
            // runs on a finished screen.
            if (!isActivityDead()) {
                onInventoryRestored(result);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Both are released before super.onDestroy, so neither can call back during the base
        // class's teardown.
        tokenSubscriptions.unsubscribe();
        billingHelper.dispose();
        super.onDestroy();
    }

    /** Throws IllegalStateException while billing is not ready. */
    final void queryInventory(List<String> productIds) {
        // Starts with lastResponseCode 0.
        queryInventory(productIds, 0);
    }

    final void queryInventory(List<String> productIds, int lastResponseCode) {
        // The query does not use lastResponseCode; it is carried through and handed back, so
        // queryInventory(ids, 6) ends in onInventoryLoaded(result, inventory, 6).
        billingHelper.queryInventoryAsync(productIds, (result, inventory) -> onInventoryLoaded(result, inventory, lastResponseCode));
    }

    final void onInventoryFailed(int code) {
        // Only shows the failure message for the code; nothing is retried here.
        showDataRetrievalFailureMessage(code);
    }

    /** Asks the hooks for the prices again once billing is ready. */
    final void requestProductPrices() {
        // Sends a synthetic OK result through onInventoryRestored so subclasses run their price
        // query again. Before setup it does nothing, leaving the real setup answer from onCreate
        // to trigger the hook.
        if (billingHelper.isSetUp()) {
            onInventoryRestored(new IabResult(IabResult.OK, "Billing is set up"));
        }
    }

    final void startPurchase(String productId) {
        billingHelper.launchPurchaseFlow(this, productId, (result, info) -> {
            // A flow the store ended unpaid is over, as an activity result of the purchase screen told
            // onActivityResult: its product no longer waits ("pending_pid"). One the store charged
            // but whose signature failed stays pending, to be checked again.
            if (result.isFailure() && result.getResponse() != IabResult.VERIFICATION_FAILED) {
                mPrefs.edit().remove("pending_pid").apply();
            }
            onPurchaseFinished(result, info);
        });
    }

    /**
     * Consumes the owned purchase of a product; it stays "unconsumed_pid" until the store confirms.
     * Throws IllegalStateException while billing is not ready.
     */
    final void consumePurchase(String productId) {
        // Written before the query, so the key stays even when the query fails; nothing in this
        // class removes it.
        mPrefs.edit().putString("unconsumed_pid", productId).apply();
        billingHelper.queryInventoryAsync(Collections.emptyList(), (result, inventory) -> {
            // A null inventory, as after a failed query, counts as not owned.
            Purchase purchase = inventory == null ? null : inventory.getPurchase(productId);
            if (purchase == null) {
                // If the query succeeds but the product is not owned, the hook gets a new result
                // such as IabResult(8, "Product coins_100 is not owned"). A failed query's own
                // result passes through instead. Either way, info is null.
                onPurchaseConsumed(null, result.isSuccess() ? new IabResult(8, "Product " + productId + " is not owned") : result);
            } else {
                // The helper's consume answer goes straight to the hook, with the purchase and the
                // consume result.
                billingHelper.consumeAsync(purchase, (info, consumed) -> onPurchaseConsumed(info, consumed));
            }
        });
    }

    /**
     * Checks the signed-in session (the stored "mjt") with the server and keeps the account id of
     * the web page's cookie; the callback, when there is one, hears the token or the error code.
     */
    final void requestToken(String mjt, TokenCallback callback) {
        // fetchUserInfo runs on the IO scheduler, and the answer is handled on the main thread.
        tokenSubscriptions.add(Observable.fromCallable(() -> ApiClient.getInstance().fetchUserInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onTokenResponse(mjt, response, callback),
                        e -> {
                            // Any thrown error reaches the callback as code 0; without a callback
                            // it is dropped.
                            if (callback != null) callback.onTokenError(0);
                        }));
    }

    private void onTokenResponse(String mjt, ApiResponse response, TokenCallback callback) {
        // A non-success response gives its status code, e.g. 401. A success whose body is
        // {"error":{"code":12}} gives 12. A body that is not JSON, or whose "error" is not an
        // object, gives 47. An "error" object without "code" gives 0 and counts as success.
        int error = response.isSuccess() ? 0 : response.getStatusCode();
        if (response.isSuccess()) {
            try {
                JSONObject json = new JSONObject(response.getBody());
                if (json.has("error")) {
                    error = json.getJSONObject("error").optInt("code");
                }
            } catch (JSONException e) {
                error = 47;
            }
        }
        if (error == 0) {
            // The account id is read from the WebView cookie for the configured host and stored
            // only on success; a missing cookie or id keeps the previous "auser_id".
            String cookie = CookieManager.getInstance().getCookie(Resources.getInstance().getHost());
            String auserId = cookie == null ? null : CookieStringKt.getAuserId(cookie);
            if (auserId != null) {
                mPrefs.edit().putString("auser_id", auserId).apply();
            }
        }
        // The account id is saved even when no callback is listening.
        if (callback == null) {
            return;
        }
        if (error == 0) {
            callback.onTokenReceived(mjt);
        } else {
            callback.onTokenError(error);
        }
    }
}
