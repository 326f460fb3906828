/*
 * Two maps keyed by product ID that BillingHelper fills from within the package; lookups return
 * null for an ID the store did not return or the user does not own.
 */
package com.obtarel.mj.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * What a query found: the products asked for that the store sells, and the ones the user owns.
 */
public class Inventory {
    final Map<String, SkuDetails> skuMap = new HashMap<>();
    final Map<String, Purchase> purchaseMap = new HashMap<>();

    public SkuDetails getSkuDetails(String sku) {
        return skuMap.get(sku);
    }

    public Purchase getPurchase(String sku) {
        return purchaseMap.get(sku);
    }
}
