/*
 * Thin view over one store product: each getter reads straight from the wrapped ProductDetails,
 * and the package-private constructor limits creation to billing-package code.
 */
package com.obtarel.mj.billing;

import com.android.billingclient.api.ProductDetails;

/**
 * A product of the store's catalogue with its price as the store shows it.
 */
public class SkuDetails {
    final ProductDetails productDetails;

    SkuDetails(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }

    public String getSku() {
        return productDetails.getProductId();
    }

    /**
     * Price and currency are read from the one-time purchase offer, which matches the in-app
     * products that BillingHelper queries.
     */
    public String getPrice() {
        return productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
    }

    public String getCurrencyCode() {
        return productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
    }
}
