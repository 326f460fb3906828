// Stand-in for Google Play Billing (no store can be reached here). It answers unpaid: the store's
// catalogue is empty, nothing is owned, and a purchase flow ends as cancelled without paying. Only
// a test's own call to setTestStore puts products in the catalogue or lets one flow complete with
// a purchase, which is then owned until it is consumed.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static final List<ProductDetails> catalogue = new ArrayList<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private static Purchase purchaseOnNextFlow;

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here, while the real builder needs it to bind to the Play Store
     * service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Test hook: replaces the store's catalogue, clears what is owned and, when purchase is not
     * null, lets the next purchase flow complete with it.
     */
    public static synchronized void setTestStore(List<ProductDetails> products, Purchase purchase) {
        catalogue.clear();
        catalogue.addAll(products);
        owned.clear();
        purchaseOnNextFlow = purchase;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // This always reports OK once the main looper runs it, while the real client binds to Play
        // and can report failure or a disconnection.
        handler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * No purchase screen is shown and the activity and params are ignored. The callback only hands
     * back the purchase given to setTestStore, or else reports USER_CANCELED.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        }
        final Purchase purchase;
        synchronized (BillingClient.class) {
            purchase = purchaseOnNextFlow;
            purchaseOnNextFlow = null;
            if (purchase != null) {
                owned.add(purchase);
            }
        }
        handler.post(() -> {
            if (purchase != null) {
                listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""),
                        Collections.singletonList(purchase));
            } else {
                listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED,
                        "The purchase flow was closed without paying"), null);
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    ProductDetailsResult lookUpProducts(QueryProductDetailsParams params) {
        if (!ready) {
            return new ProductDetailsResult(result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"), null);
        }
        List<ProductDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                for (ProductDetails details : catalogue) {
                    if (details.getProductId().equals(product.getProductId())
                            && details.getProductType().equals(product.getProductType())) {
                        found.add(details);
                    }
                }
            }
        }
        return new ProductDetailsResult(result(BillingResponseCode.OK, ""), found);
    }

    PurchasesResult listOwned(QueryPurchasesParams params) {
        if (!ready) {
            return new PurchasesResult(result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"),
                    Collections.emptyList());
        }
        synchronized (BillingClient.class) {
            List<Purchase> list = ProductType.INAPP.equals(params.getProductType())
                    ? new ArrayList<>(owned) : Collections.emptyList();
            return new PurchasesResult(result(BillingResponseCode.OK, ""), list);
        }
    }

    BillingResult consumeOwned(ConsumeParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        }
        synchronized (BillingClient.class) {
            for (Purchase purchase : owned) {
                if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    owned.remove(purchase);
                    return result(BillingResponseCode.OK, "");
                }
            }
        }
        return result(BillingResponseCode.ITEM_NOT_OWNED, "No owned purchase has this token");
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        /**
         * The params are ignored here, while the real builder records the pending-purchase
         * setting.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        /**
         * This has no effect here, while in the real client it makes the client reconnect by
         * itself.
         */
        public Builder enableAutoServiceReconnection() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
