/*
 * Both setters write the same field, so the later call wins and getSignedData returns whichever
 * was set last.
 */
package com.obtarel.mj.model;

/**
 * The older screens' name for {@link PurchaseData}: they set the signed purchase JSON as
 * "original JSON" or "purchase data".
 */
public class PurchaseInfo extends PurchaseData {

    public void setOriginalJson(String originalJson) {
        setSignedData(originalJson);
    }

    public void setPurchaseData(String purchaseData) {
        setSignedData(purchaseData);
    }
}
