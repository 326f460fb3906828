/*
 * Immutable snapshot of a store purchase. The package-private constructor copies four values out
 * of the store object and keeps no reference to that object.
 */
package com.obtarel.mj.billing;

/**
 * A purchase of one product: the store's signed purchase JSON and its signature, as the server
 * verifies them, and the token that consumes it.
 */
public class Purchase {
    private final String sku;
    private final String originalJson;
    private final String signature;
    private final String token;

    Purchase(com.android.billingclient.api.Purchase purchase) {
        // Only the first product ID is kept, so a purchase covering several products is known by
        // that one alone, and a purchase with no product IDs throws here.
        this.sku = purchase.getProducts().get(0);
        this.originalJson = purchase.getOriginalJson();
        this.signature = purchase.getSignature();
        this.token = purchase.getPurchaseToken();
    }

    public String getSku() {
        return sku;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getToken() {
        return token;
    }
}
