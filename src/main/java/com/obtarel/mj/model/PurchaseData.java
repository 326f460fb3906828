/*
 * A plain holder for the two strings the server checks together. Both start null, and the setters
 * store them as given with no check that they belong together.
 */
package com.obtarel.mj.model;

/**
 * A Google Play purchase as the server verifies it: the signed purchase JSON and its signature.
 */
public class PurchaseData {
    private String signedData;
    private String signature;

    public String getSignedData() {
        return signedData;
    }

    public void setSignedData(String signedData) {
        this.signedData = signedData;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
