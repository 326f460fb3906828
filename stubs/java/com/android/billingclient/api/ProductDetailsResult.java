// Stand-in for Google Play Billing (not reachable here): the answer to a product lookup.
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetailsResult {

    private final BillingResult billingResult;
    private final List<ProductDetails> productDetailsList;

    ProductDetailsResult(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        this.billingResult = billingResult;
        this.productDetailsList = productDetailsList;
    }

    public BillingResult getBillingResult() {
        return billingResult;
    }

    public List<ProductDetails> getProductDetailsList() {
        return productDetailsList;
    }
}
