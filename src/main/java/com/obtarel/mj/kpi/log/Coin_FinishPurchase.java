/*
 * Logs the outcome of a coin purchase. The constructor is private, so the success, error and
 * cancel factory methods are the only way to set the result code. getEntries turns that code into
 * a word and writes it with the product id as two JSON fields.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

public class Coin_FinishPurchase extends Log {
    private final String productId;
    private final int result;

    private static final int RESULT_SUCCESS = 0;
    private static final int RESULT_ERROR = 1;
    private static final int RESULT_CANCEL = 2;

    private Coin_FinishPurchase(String productId, int result) {
        actType = "coin.finish_purchase";
        this.productId = productId;
        this.result = result;
    }

    public static Coin_FinishPurchase success(String productId) {
        return new Coin_FinishPurchase(productId, RESULT_SUCCESS);
    }

    public static Coin_FinishPurchase error(String productId) {
        return new Coin_FinishPurchase(productId, RESULT_ERROR);
    }

    public static Coin_FinishPurchase cancel(String productId) {
        return new Coin_FinishPurchase(productId, RESULT_CANCEL);
    }

    @Override
    protected String getEntries() {
        final String result;

        // RESULT_ERROR is written as "failure", not "error". Any code other than the three
        // constants falls through to "cancel".
        switch (this.result) {
            case RESULT_SUCCESS:
                result = "success";
                break;
            case RESULT_ERROR:
                result = "failure";
                break;
            case RESULT_CANCEL:
            default:
                result = "cancel";
                break;
        }
        // productId is placed between quotes as given, so a null id comes out as the text null.
        // For example, success("p1") gives "result":"success","product_id":"p1".
        return "\"result\":\"" + result + "\"," +
                "\"product_id\":\"" + productId + "\"";
    }
}
